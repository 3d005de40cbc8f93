/*
 * Checks the enum-like lookups: fromValue and fromString return the shared constant for an exact
 * upper-case wire string, toXML gives that string back, and both a lower-case spelling and null
 * throw IllegalArgumentException.
 */
package oracle.communications.inventory.sfws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;

/**
 * The enum-like web-service classes map wire strings to their constants exactly; interactions and
 * configurations are validated and mapped through these lookups.
 */
class EnumValueTest {

	@Test
	void fromValueMatchesTheRegisteredStringExactly() {
		assertSame(ConfigurationStateEnum.cancelled, ConfigurationStateEnum.fromValue("CANCELLED"));
		assertSame(BusinessInteractionItemActionEnum.no_CHANGE, BusinessInteractionItemActionEnum.fromString("NO_CHANGE"));
		assertEquals("IN_PROGRESS", ConfigurationStateEnum.in_PROGRESS.toXML());
		// "cancelled" is the constant's name, not its wire string, so lookup is case-sensitive and
		// not by name.
		assertThrows(IllegalArgumentException.class, () -> ConfigurationStateEnum.fromValue("cancelled"));
		assertThrows(IllegalArgumentException.class, () -> BusinessInteractionItemActionEnum.fromValue(null));
	}
}
