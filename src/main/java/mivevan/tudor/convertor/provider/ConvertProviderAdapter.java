package mivevan.tudor.convertor.provider;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * This reusable class implements a few basic fuctions that a ConvertProvider
 * implementation would need to implement
 */
public abstract class ConvertProviderAdapter implements ConvertProvider {
    /** The names of units */
    protected String[] fieldNames = null;
    /** The unit values: for each field the number of units contained */
    protected double[] fieldValues = null;
    /** The index of the reference field */
    protected int referenceField = -1;
    /** The values computed from the provided input */
    protected double[] computedValues;

    /**
     * Adds a new unit to the provider unit list
     *
     * @param name The unit label
     * @param value The field value for the new field
     */
    protected void addField(String name, double value) {
        // Adds a field that is not the reference unit.
        addField(name, value, false);
    }

    /**
     * Adds a new unit to the provider unit list
     *
     * @param name The unit label
     * @param value The field value for the new field
     * @param isReference True if this filed contains the unit to other units
     */
    protected void addField(String name, double value, boolean isReference) {
        // The reference unit's factor is always 1, whatever value is passed.
        if (isReference) {
            value = 1;
        }
        // The first field creates both arrays.
        if (fieldNames == null) {
            fieldNames    = new String[1];
            fieldNames[0] = name;
            fieldValues   = new double[1];
            fieldValues[0]= value;
        } else {
            //this will execute very rarely so the impact on speed would be
            //minimal but the speed of implemeting functions will be drastically
            //improved... this will also remains the user code-independent -
            //they will not need to create arrays properly of specific sizes
            //for example... no messy initialization operations!!!
            String[] atmp  = new String[fieldNames.length + 1];
            // Both arrays grow by one, so index i names the same unit in fieldNames and
            // fieldValues.
            System.arraycopy(fieldNames, 0, atmp, 0, fieldNames.length);
            //for performing the copy, both arrays must exist
            fieldNames     = atmp;
            atmp = null;
            fieldNames[fieldNames.length - 1] = name;
            double[] atmpd = new double[fieldNames.length];
            // Old factors are copied into the new array, leaving the last slot for the new one.
            System.arraycopy(fieldValues, 0, atmpd, 0, fieldNames.length - 1);
            //for performing the copy, both arrays must exist
            fieldValues    = atmpd;
            atmpd = null;
            fieldValues[fieldValues.length - 1] = value;
        }
        if (isReference) {
            // If several fields are marked as reference, the last one wins.
            referenceField = fieldNames.length - 1;//the last field
        }
    }

    /** {@inheritDoc} */
    public String[] getFieldNames() {
        return fieldNames;
    }

    /**
     * Retrieves the name of the image associated to this implementation
     *
     * @return The image resource path, used by getImage to create an image
     */
    public abstract String getImageName();

    /** {@inheritDoc} */
    public Image getImage() {
        try {
            // The image is loaded again on every call; a missing resource gives null, and the list
            // then uses its default icon.
            return Image.createImage(getImageName());
        } catch (IOException io) {
            return null;
        }
    }

    /**
     * Should check whether the new provided value is correct or not. If
     * the value is not correct, the IAE should be thrown
     *
     * @param field The index of the field to be changed
     * @param val The new provided value
     */
    protected abstract void checkValue(int field, double val)
        throws IllegalArgumentException;

    /** {@inheritDoc} */
    public double[] getFieldValues() {
        // Null until setFieldValue has run once.
        return computedValues;
    }

    /** {@inheritDoc} */
    public double[] setFieldValue(int field, double newVal)
            throws IllegalArgumentException {
        // A rejected value throws here, before computedValues is replaced, so the previous results
        // are kept.
        checkValue(field, newVal);
        if (fieldValues == null) {
            return null;
        }
        // A new array is made on every call; arrays returned earlier are not changed.
        computedValues = new double[fieldValues.length];
        for (int i = 0; i < fieldValues.length; i++) {
            // Each factor is the amount of the reference unit in one unit, so every factor must be
            // nonzero. For example, 2 km gives 1000/0.3048*2, about 6561.68 feet.
            computedValues[i] = (fieldValues[field]/fieldValues[i]) * newVal;
        }
        return computedValues;
    }

    /** {@inheritDoc} */
    public abstract String getName();

    /** {@inheritDoc} */
    public abstract String getInfo();
}
