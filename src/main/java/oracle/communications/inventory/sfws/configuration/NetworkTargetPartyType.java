/*
 * Holds a party as a network target, alongside the role specification inherited from
 * NetworkTargetType. getParty returns whatever setParty last stored, or null if it was never
 * called.
 */
package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for NetworkTargetPartyType complex type.
 *
 */
public class NetworkTargetPartyType extends oracle.communications.inventory.sfws.configuration.NetworkTargetType {
    private oracle.communications.inventory.sfws.party.PartyType party;

    public oracle.communications.inventory.sfws.party.PartyType getParty() {
        return this.party;
    }

    public void setParty(oracle.communications.inventory.sfws.party.PartyType party) {
        this.party = party;
    }
    
}
