/*
 * Carries one resource reservation as plain data on top of EntityType: its assignment state,
 * number, short- or long-term type, start and expiry dates, reserved-for type and text, reason,
 * and the reserved resource itself. Every field is set and read independently, and no setter
 * checks values against each other.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.entity.EntityType;

/**
 * Java content class for ResourceReservationType complex type.
 * @see EntityType
 */
public class ResourceReservationType extends oracle.communications.inventory.sfws.entity.EntityType {
    private AssignmentStateEnum state;
    /**
     * A primitive long, so an unset reservation number reads as 0 rather than null.
     */
    private long reservationNumber;
    private ReservationTypeEnum reservationType;
    /**
     * The Calendar objects are stored and returned as given, so changing one after setStartDate or
     * getStartDate also changes this reservation's date. Nothing here checks that startDate comes
     * before expiryDate.
     */
    private java.util.Calendar startDate;
    private java.util.Calendar expiryDate;
    private ReservedForTypeEnum reservedForType;
    private java.lang.String reservedFor;
    /**
     * Typed as Object, so any resource type can be stored, and callers must cast what getResource
     * returns.
     */
    private java.lang.Object resource;
    private java.lang.String reason;
    

    public AssignmentStateEnum getState() {
        return state;
    }

    public void setState(AssignmentStateEnum state) {
        this.state = state;
    }


    public long getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(long reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    
    public ReservationTypeEnum getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationTypeEnum reservationType) {
        this.reservationType = reservationType;
    }

    public java.util.Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Calendar startDate) {
        this.startDate = startDate;
    }


    public java.util.Calendar getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(java.util.Calendar expiryDate) {
        this.expiryDate = expiryDate;
    }


    public ReservedForTypeEnum getReservedForType() {
        return reservedForType;
    }

    public void setReservedForType(ReservedForTypeEnum reservedForType) {
        this.reservedForType = reservedForType;
    }


    public java.lang.String getReservedFor() {
        return reservedFor;
    }

    public void setReservedFor(java.lang.String reservedFor) {
        this.reservedFor = reservedFor;
    }


    public java.lang.Object getResource() {
        return resource;
    }

    public void setResource(java.lang.Object resource) {
        this.resource = resource;
    }

    public java.lang.String getReason() {
        return reason;
    }

    public void setReason(java.lang.String reason) {
        this.reason = reason;
    }

}
