/*
 * Runs InventoryWSHost once with its output captured and a temporary attachment directory, then
 * checks the results in run order. The printed text is split into sections keyed by each "== "
 * header line, and each section's XML is read back into a response object with XMLDecoder. Because
 * the run shares one inventory, the capture and process requests both report interaction BI-1001,
 * and the TSV attached to the import is what the later export writes back out.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionHeaderType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionResponseType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.FindEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityResponseType;

/**
 * The start: the runner takes the example request files of the README in one run (one inventory),
 * calls the operation each request is for, and prints each response so that XMLDecoder reads it back;
 * the attachment named before a request goes with it, a response's attachment is written to a file,
 * and getRemoteAddress answers with the caller's address.
 */
class InventoryWSHostTest {

	@Test
	void runTakesTheExampleFilesInOneInventory(@TempDir Path attachments) throws Exception {
		// Auto-flushing UTF-8 output, so every response is in the buffer before it is read back
		// with the same charset.
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The "--attach" pair sits right before import-entities.xml so the TSV goes with that
		// request; the temp directory is where the export's attachment is written.
		new InventoryWSHost(new PrintStream(printed, true, StandardCharsets.UTF_8), attachments.toFile()).run(new String[] {
				"examples/create-telephone-number.xml", "examples/find-telephone-number.xml", "examples/capture-interaction.xml",
				"examples/process-interaction.xml", "--attach", "examples/telephone-numbers.tsv", "examples/import-entities.xml",
				"examples/export-telephone-numbers.xml", "getRemoteAddress" });
		// Keys are the header lines, such as "examples/create-telephone-number.xml: CreateEntity";
		// the remote address section is keyed by the bare word getRemoteAddress.
		Map<String, String> sections = sections(printed.toString(StandardCharsets.UTF_8));

		CreateEntityResponseType created = (CreateEntityResponseType) decode(sections.get("examples/create-telephone-number.xml: CreateEntity"));
		assertArrayEquals(new String[] { "Success" }, created.getMessages());
		assertEquals("TN-5550100", ((TelephoneNumberType) created.getEntity()[0]).getId());
		FindEntityResponseType found = (FindEntityResponseType) decode(sections.get("examples/find-telephone-number.xml: FindEntity"));
		assertArrayEquals(new String[] { "Success" }, found.getMessages());
		// Checking for a non-empty result first keeps the spec-name loop below from passing when
		// nothing was found.
		assertTrue(found.getEntity().length > 0);
		for (EntityType e : found.getEntity())
			assertEquals("TelephoneNumberSpec", ((TelephoneNumberType) e).getSpecification().getName());

		BusinessInteractionHeaderType captured = ((CaptureInteractionResponseType) decode(
				sections.get("examples/capture-interaction.xml: CaptureInteraction"))).getInteraction().getHeader();
		assertEquals("BI-1001", captured.getId());
		assertSame(BusinessInteractionStateEnum.created, captured.getState());
		BusinessInteractionHeaderType processed = ((ProcessInteractionResponseType) decode(
				sections.get("examples/process-interaction.xml: ProcessInteraction"))).getInteraction().getHeader();
		assertEquals("BI-1001", processed.getId());
		// The same interaction moves from created to in_PROGRESS between the two requests, and the
		// states are compared by identity.
		assertSame(BusinessInteractionStateEnum.in_PROGRESS, processed.getState());

		assertEquals(2, ((ImportEntityResponseType) decode(sections.get("examples/import-entities.xml: ImportEntity"))).getCount());
		// The export section only names its attachment file; the rows are read from that file in
		// the attachment directory.
		assertTrue(sections.get("examples/export-telephone-numbers.xml: ExportEntity").contains("attachment telephone-numbers-export.tsv"));
		List<String> ids = new ArrayList<String>();
		// Takes the third tab-separated column of each row, so a row "a\tb\tTN-5550200" gives
		// TN-5550200; the first row yields the header "id".
		for (String row : Files.readAllLines(new File(attachments.toFile(), "telephone-numbers-export.tsv").toPath()))
			ids.add(row.split("\t")[2]);
		assertEquals(List.of("id", "TN-5550200", "TN-5550201"), ids);

		// trim drops the line break that ends the section.
		assertEquals("127.0.0.1", sections.get("getRemoteAddress").trim());
	}

	/**
	 * The printed text after each "== " line, by the rest of that line.
	 */
	private static Map<String, String> sections(String printed) {
		Map<String, String> sections = new LinkedHashMap<String, String>();
		// The pattern splits at "== " at the start of the text or after a newline. For "==
		// A\nx\n== B\ny" this gives "", "A\nx" and "B\ny", so the map is A→x and B→y. The leading
		// empty piece has no newline and is skipped, and a repeated header replaces the earlier
		// section.
		for (String section : printed.split("(^|\n)== ")) {
			int end = section.indexOf('\n');
			if (end > 0)
				sections.put(section.substring(0, end), section.substring(end + 1));
		}
		return sections;
	}

	private static Object decode(String section) {
		// Cuts from the XML declaration to the end of the closing java element, so any text
		// printed around the XML is ignored; a section without either marker makes substring
		// throw.
		String xml = section.substring(section.indexOf("<?xml"), section.indexOf("</java>") + "</java>".length());
		try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))) {
			return decoder.readObject();
		}
	}
}
