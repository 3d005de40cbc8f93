/*
 * Drives the attachment-carrying web service operations through an in-process host that runs the
 * request handler chain and keeps the last SAAJ response message, so each test can both invoke an
 * operation and read back its attachments. Tab-separated sheets built from HEADER and the row
 * helpers go to ImportEntity as attachments. Create, find and delete requests sent through the
 * same host set up the stored telephone numbers, logical devices and custom objects and then check
 * them. ExportEntity output is checked by parsing the id column of the attached sheet, then fed
 * back to ImportEntity once the originals are deleted. getRemoteAddress is checked by initialising
 * the port on a context chain built around either a proxied servlet request or a bare transport.
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.spec;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.soap.AttachmentPart;

import org.junit.jupiter.api.Test;

import host.HostEndpointContext;
import host.HostMessageContext;
import host.InventoryWSHost;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaItemType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityResponseType;
import weblogic.wsee.connection.Connection;
import weblogic.wsee.connection.transport.Transport;
import weblogic.wsee.connection.transport.servlet.HttpServerTransport;
import weblogic.wsee.message.Dispatcher;

/**
 * ImportEntity, ExportEntity and getRemoteAddress as the application server runs them (the host
 * runner's handler chain, SAAJ message context and endpoint init): ImportEntity reads the entities
 * of the request's attachment (none gives the empty Success response, a row it can't create makes
 * it "Failed"); ExportEntity answers with an attachment, named by fileName or export.xls, holding
 * the entities its supported criteria find, which ImportEntity reads back; getRemoteAddress gives
 * the caller's address from the JAX-RPC context's servlet request, and null over another transport.
 */
class AttachmentOperationsTest {

	/**
	 * Header row that every sheet starts with, ten tab-separated columns with the id third (index
	 * 2); sheetIds asserts that an exported sheet begins with exactly this row.
	 */
	private static final String HEADER = "kind\tspecification\tid\tname\tdescription\tstate\tstartDate\tendDate\tfields\tproperties";

	/**
	 * Each test uses its own id and region prefix, so its find criteria match only the entities it
	 * created.
	 */
	private final InventoryWSHost host = host();

	@Test
	void importEntityCreatesTheAttachedEntities() throws Throwable {
		// Two rows with the same region, so the find below should return both, in id order.
		byte[] sheet = sheet(tnRow("t5-imp-1", "5551001", "t5-imp"), tnRow("t5-imp-2", "5551002", "t5-imp"));

		// The second and third arguments of invoke carry the attachment's content id and bytes.
		ImportEntityResponseType response = (ImportEntityResponseType) host.invoke(new ImportEntityRequestType(), "t5-numbers.tsv", sheet);

		// The count reports created rows, and the lone Success message means no row failed;
		// found.get(1) is t5-imp-2, whose name comes from the name column and whose property comes
		// from the region=value text in the last column.
		assertEquals(2, response.getCount());
		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		List<TelephoneNumberType> found = findNumbers("t5-imp");
		assertEquals(Arrays.asList("t5-imp-1", "t5-imp-2"), ids(found));
		assertEquals("5551002", found.get(1).getName());
		assertEquals("region=t5-imp", property(found.get(1), "region"));
	}

	@Test
	void importEntityWithoutAnAttachmentGivesTheEmptySuccessResponse() throws Throwable {
		// A null content id and null bytes send the request with no attachment at all.
		ImportEntityResponseType response = (ImportEntityResponseType) host.invoke(new ImportEntityRequestType(), null, null);

		assertEquals(0, response.getCount());
		assertArrayEquals(new String[] { "Success" }, response.getMessages());
	}

	@Test
	void importEntityCountsOnlyTheRowsItCreatesAndMarksTheRestFailed() throws Throwable {
		// Only the first row is valid: the second names specification NoSuchSpec and the third
		// names kind Starship, and each is expected to fail with a message naming it.
		byte[] sheet = sheet(tnRow("t5-bad-1", "5552001", "t5-bad"), "TelephoneNumber\tNoSuchSpec\tt5-bad-2\t5552002\t\t\t\t\t\t",
				"Starship\tTelephoneNumberSpec\tt5-bad-3\t5552003\t\t\t\t\t\t");

		ImportEntityResponseType response = (ImportEntityResponseType) host.invoke(new ImportEntityRequestType(), "t5-bad.tsv", sheet);

		// Failed leads the messages, followed by one message per failed row in row order; the
		// valid row is still stored, so a failing row does not undo the others.
		assertEquals(1, response.getCount());
		String[] messages = response.getMessages();
		assertEquals(3, messages.length);
		assertEquals("Failed", messages[0]);
		assertTrue(messages[1].contains("NoSuchSpec"), messages[1]);
		assertTrue(messages[2].contains("Starship"), messages[2]);
		assertEquals(Arrays.asList("t5-bad-1"), ids(findNumbers("t5-bad")));
	}

	@Test
	void exportEntityAttachesTheMatchesWhichImportEntityReadsBack() throws Throwable {
		// t5-exp-3 has a different region value, so the region=t5-exp criteria must leave it out
		// of the export.
		create(tn("t5-exp-1", "5553001", "t5-exp"), tn("t5-exp-2", "5553002", "t5-exp"), tn("t5-exp-3", "5553003", "t5-exp-other"));
		ExportEntityRequestType request = new ExportEntityRequestType();
		request.setFileName("t5-numbers.tsv");
		request.setCriteria(new SearchCriteriaType[] { byProperty(new TelephoneNumberType(), "TelephoneNumberSpec", "region", "t5-exp") });

		// The export is read from the attachment on the host's response message, not from the
		// returned object.
		host.invoke(request, null, null);

		// The attachment's content id is the requested fileName.
		AttachmentPart part = onlyAttachment();
		assertEquals("t5-numbers.tsv", part.getContentId());
		byte[] exported = part.getRawContentBytes();
		assertEquals(Arrays.asList("t5-exp-1", "t5-exp-2"), sheetIds(exported));

		// Deletes the exported numbers, so the import below has to recreate them.
		DeleteEntityRequestType delete = new DeleteEntityRequestType();
		delete.setCriteria(byProperty(new TelephoneNumberType(), "TelephoneNumberSpec", "region", "t5-exp"));
		assertArrayEquals(new String[] { "Success" }, ((DeleteEntityResponseType) host.invoke(delete, null, null)).getMessages());
		assertEquals(0, findNumbers("t5-exp").size());

		// Round trip: the exported content id and bytes go back as the import's attachment, which
		// shows the export writes a sheet the import can read.
		ImportEntityResponseType imported = (ImportEntityResponseType) host.invoke(new ImportEntityRequestType(), part.getContentId(), exported);

		assertEquals(2, imported.getCount());
		List<TelephoneNumberType> found = findNumbers("t5-exp");
		assertEquals(Arrays.asList("t5-exp-1", "t5-exp-2"), ids(found));
		assertEquals("5553001", found.get(0).getName());
		assertEquals("region=t5-exp", property(found.get(0), "region"));
	}

	@Test
	void exportEntityNamesABlankFileExportXlsAndSkipsUnsupportedKinds() throws Throwable {
		// A logical device and a custom object, each with its own property, so each criteria
		// matches only its own entity.
		LogicalDeviceType device = new LogicalDeviceType();
		device.setId("t5-ld-1");
		device.setName("t5 router");
		device.setSpecification(spec("LogicalDeviceSpec"));
		device.setProperty(new PropertyType[] { Requests.property("vendor", "t5-vendor") });
		CustomObjectType object = new CustomObjectType();
		object.setId("t5-co-1");
		object.setName("t5 widget");
		object.setSpecification(spec("CustomObjectSpec"));
		object.setProperty(new PropertyType[] { Requests.property("owner", "t5-owner") });
		create(device);
		create(object);
		ExportEntityRequestType request = new ExportEntityRequestType();
		// A whitespace-only file name counts as blank, so the attachment falls back to export.xls.
		request.setFileName("  ");
		request.setCriteria(new SearchCriteriaType[] { byProperty(new LogicalDeviceType(), "LogicalDeviceSpec", "vendor", "t5-vendor"),
				byProperty(new CustomObjectType(), "CustomObjectSpec", "owner", "t5-owner") });

		host.invoke(request, null, null);

		AttachmentPart part = onlyAttachment();
		assertEquals("export.xls", part.getContentId());
		// Only the logical device appears: the custom object criteria are skipped rather than
		// failing the whole export.
		assertEquals(Arrays.asList("t5-ld-1"), sheetIds(part.getRawContentBytes()));

		// The same request is reused with only the name changed; a null name takes the same
		// fallback as a blank one.
		request.setFileName(null);
		host.invoke(request, null, null);
		assertEquals("export.xls", onlyAttachment().getContentId());
	}

	@Test
	void getRemoteAddressGivesTheCallersAddressOnlyOverHttp() throws Exception {
		InventoryWSPortImpl overHttp = new InventoryWSPortImpl();
		// Wraps a proxied servlet request in the HTTP server transport, then in the connection,
		// dispatcher, message context and endpoint context that init receives; getRemoteAddress
		// reaches the servlet request back through this chain.
		overHttp.init(new HostEndpointContext(new HostMessageContext(new Dispatcher(new Connection(new HttpServerTransport(caller("192.0.2.15")))))));
		assertEquals("192.0.2.15", overHttp.getRemoteAddress());

		InventoryWSPortImpl overOther = new InventoryWSPortImpl();
		// An anonymous Transport that is not the HTTP server transport supplies no servlet
		// request, so the address is null.
		overOther.init(new HostEndpointContext(new HostMessageContext(new Dispatcher(new Connection(new Transport() {
		})))));
		assertNull(overOther.getRemoteAddress());
	}

	/**
	 * Output goes to a stream that discards it; a field initialiser cannot throw checked
	 * exceptions, so any failure is rethrown unchecked.
	 */
	private static InventoryWSHost host() {
		try {
			return new InventoryWSHost(new PrintStream(OutputStream.nullOutputStream()));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static HttpServletRequest caller(String address) {
		// Dynamic proxy that answers only getRemoteAddr; any other call throws, so the test fails
		// if the port reads anything else from the request.
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getRemoteAddr"))
						return address;
					throw new UnsupportedOperationException(method.getName());
				});
	}

	/**
	 * Takes the first attachment of the host's last response and asserts there is no second one;
	 * next throws if there is no attachment.
	 */
	private AttachmentPart onlyAttachment() {
		Iterator<?> parts = host.getResponseMessage().getAttachments();
		AttachmentPart part = (AttachmentPart) parts.next();
		assertFalse(parts.hasNext());
		return part;
	}

	private static byte[] sheet(String... rows) {
		// Joins the header and rows with newlines and adds a trailing newline; the split in
		// sheetIds drops the trailing empty string, so the row count comes out right.
		return (HEADER + "\n" + String.join("\n", rows) + "\n").getBytes(StandardCharsets.UTF_8);
	}

	private static String tnRow(String id, String name, String region) {
		// Six tabs after the name leave description, state, startDate, endDate and fields empty
		// and put region=value in the tenth column; for example, tnRow("a", "5", "r") ends in
		// region=r.
		return "TelephoneNumber\tTelephoneNumberSpec\t" + id + "\t" + name + "\t\t\t\t\t\tregion=" + region;
	}

	/**
	 * The id column of each entity row of a sheet.
	 */
	private static List<String> sheetIds(byte[] sheet) {
		List<String> ids = new ArrayList<String>();
		String[] rows = new String(sheet, StandardCharsets.UTF_8).split("\n");
		assertEquals(HEADER, rows[0]);
		for (int i = 1; i < rows.length; i++)
			ids.add(rows[i].split("\t")[2]);
		return ids;
	}

	private static TelephoneNumberType tn(String id, String name, String region) {
		TelephoneNumberType tn = new TelephoneNumberType();
		tn.setId(id);
		tn.setName(name);
		tn.setSpecification(spec("TelephoneNumberSpec"));
		tn.setProperty(new PropertyType[] { Requests.property("region", region) });
		return tn;
	}

	/**
	 * Creates the entities through the host and asserts the single Success message, so a failed
	 * setup stops the test before its own assertions.
	 */
	private void create(EntityType... entities) throws Throwable {
		CreateEntityRequestType request = new CreateEntityRequestType();
		request.setEntity(entities);
		CreateEntityResponseType response = (CreateEntityResponseType) host.invoke(request, null, null);
		assertArrayEquals(new String[] { "Success" }, response.getMessages());
	}

	private List<TelephoneNumberType> findNumbers(String region) throws Throwable {
		FindEntityRequestType request = new FindEntityRequestType();
		request.setCriteria(byProperty(new TelephoneNumberType(), "TelephoneNumberSpec", "region", region));
		List<TelephoneNumberType> found = new ArrayList<TelephoneNumberType>();
		EntityType[] entities = ((FindEntityResponseType) host.invoke(request, null, null)).getEntity();
		// A null entity array is treated as no matches, so callers always get a list.
		for (EntityType e : entities == null ? new EntityType[0] : entities)
			found.add((TelephoneNumberType) e);
		return found;
	}

	/**
	 * Criteria for entities of the given type and specification whose property name equals value;
	 * kind is a new, empty entity of the type being searched.
	 */
	private static SearchCriteriaType byProperty(EntityType kind, String specName, String name, String value) {
		SearchCriteriaItemType item = new SearchCriteriaItemType();
		item.setName(name);
		item.setValue(value);
		SearchCriteriaType criteria = new SearchCriteriaType();
		criteria.setEntityType(kind);
		criteria.setSpecification(spec(specName));
		criteria.setProperty(new SearchCriteriaItemType[] { item });
		return criteria;
	}

	private static List<String> ids(List<TelephoneNumberType> numbers) {
		List<String> ids = new ArrayList<String>();
		for (TelephoneNumberType tn : numbers)
			ids.add(tn.getId());
		return ids;
	}

	/**
	 * The named property of a number as name=value, or null.
	 */
	private static String property(TelephoneNumberType tn, String name) {
		// Returns name=value, so one assertion checks both the name and the value.
		for (PropertyType p : tn.getProperty())
			if (name.equals(p.getName()))
				return p.getName() + "=" + p.getValue();
		return null;
	}
}
