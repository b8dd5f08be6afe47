package com.dorbevex.android.internal.attribute;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One pending attribute change for a customer, holding key, typed value and set action.
 */
public class FAAttribute {
    private Action actionType = Action.NONE;
    private long addedTime;
    private String attributeKey;
    private AttributeType attributeType;
    private Object attributeValue;

    private String customerId;
    private String customerIdType;

    public FAAttribute() {
    }

    public FAAttribute(String customerId, String customerIdType) {

        this.customerId = customerId;
        this.customerIdType = customerIdType;
    }

    /**
     * Get the target action. Can be one of the possible values of *Action* enumeration.
     *
     * @return the action type.
     */
    public String getActionType() {
        // Returns the wire string, such as "DEL" for SET_EMPTY, and "none" when unset.
        return (actionType == null ? Action.NONE : actionType).getAction();
    }

    /**
     * Get the time when the attribute was added, or null if not set
     */
    public Date getAddedTime() {
        // A time of 0 means unset and is reported as null.
        return this.addedTime == 0 ? null : new Date(addedTime);
    }

    /**
     * Get the value of this attribute converted to its type.
     */
    public Object getAttributeFormattedValue() {
        // Values are parsed from their string form, so text read back from storage becomes typed.
        // Unparsable numeric text throws NumberFormatException. BOOLEAN is false for anything but
        // "true", ignoring case. STRING values are returned unchanged.
        if (attributeValue == null || attributeType == null) {
            return attributeValue;
        } else if (attributeType == AttributeType.DOUBLE) {
            return Double.valueOf(String.valueOf(attributeValue));
        } else if (attributeType == AttributeType.LONG) {
            return Long.valueOf(String.valueOf(attributeValue));
        } else if (attributeType == AttributeType.INTEGER) {
            return Integer.valueOf(String.valueOf(attributeValue));
        } else if (attributeType == AttributeType.BOOLEAN) {
            return Boolean.valueOf(String.valueOf(attributeValue));
        } else if (attributeType == AttributeType.FLOAT) {
            return Float.valueOf(String.valueOf(attributeValue));
        } else if (attributeType == AttributeType.BIG_DECIMAL) {
            return new BigDecimal(String.valueOf(attributeValue));
        }

        return attributeValue;
    }

    /**
     * Get the attribute key
     */
    public String getAttributeKey() {
        return this.attributeKey;
    }

    /**
     * Get the type of this attribute.
     *
     * @return the type of this attribute
     */
    public AttributeType getAttributeType() {
        // An unset type reads as STRING.
        return attributeType == null ? AttributeType.STRING : attributeType;
    }

    /**
     * Get the value of this attribute.
     *
     * @return the value of this attribute
     */
    public Object getAttributeValue() {
        return attributeValue;
    }

    /**
     * Get the id of that item
     */
    public String getCustomerId() {
        return this.customerId;
    }

    /**
     * Get the customer id type of that item
     */
    public String getCustomerIdType() {
        return this.customerIdType;
    }

    /**
     * Get if an action type other than NONE is set
     *
     * @return true if an action is set
     */
    public boolean hasActionType() {
        return actionType != null && actionType != Action.NONE;
    }

    /**
     * Get if set add or set remove type
     *
     * @return true for a set add or set remove action
     */
    public boolean isSet() {
        // SET_EMPTY is not counted, because it carries no item value.
        return actionType == Action.SET_ADD || actionType == Action.SET_REMOVE;
    }

    public void setActionType(String actionType) {
        // An unknown, blank or null string gives NONE.
        this.actionType = Action.fromString(actionType);
    }

    public void setActionType(Action actionType) {
        this.actionType = actionType == null ? Action.NONE : actionType;
    }

    /**
     * Set the time when the attribute was added
     */
    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    /**
     * Set the attribute key
     */
    public void setAttributeKey(String key) {
        this.attributeKey = key;
    }

    public void setAttributeType(AttributeType attributeType) {
        if (attributeType == null)
            this.attributeType = AttributeType.STRING;
        this.attributeType = attributeType;
    }

    public void setAttributeType(String attributeType) {
        try {
            // Must match a constant name exactly. Null or unknown names fall back to STRING.
            this.attributeType = AttributeType.valueOf(attributeType);
        } catch (Exception ex) {
            this.attributeType = AttributeType.STRING;
        }
    }

    /**
     * Set the value of the attribute
     */
    public void setAttributeValue(Object value) {
        this.attributeValue = value;
    }

    /**
     * Set the id of that item
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Set the id type
     */
    public void setCustomerIdType(String customerIdType) {
        this.customerIdType = customerIdType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FAAttribute {");
        sb.append("id ='");
        sb.append(customerId).append('\'').append(", ");
        sb.append("id_type ='");
        sb.append(customerIdType).append('\'').append(", ");
        sb.append("key ='");
        sb.append(attributeKey).append('\'').append(", ");
        sb.append("value =").append(attributeValue).append(", ");
        sb.append("action =").append(actionType);
        return sb.append('}').toString();
    }
}
