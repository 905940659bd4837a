package mivevan.tudor.convertor.provider;

import javax.microedition.lcdui.Image;

/**
 * Specifies the methods that a generic conversion class must implement to be
 * useful for the converter
 */
public interface ConvertProvider {
    /**
     * Should return the name of the conversion provided by this implementation
     *
     * @return The name of conversion provided
     */
    public String getName();

    /**
     * Retrieves the tab icon to display as associated with this converter
     *
     * @return The image shown by the tab list
     */
    public Image getImage();

    /**
     * Should surely return a set of units that are provided by the converter.
     * These units will be used as camptions/labels for the conversion boxes
     *
     * @return The names of units converted by this converter
     */
    public String[] getFieldNames();

    /**
     * Retrieves the set of values (one value per each field; also available
     * from the getFieldNames() method) - a value for each conversion box. If
     * no conversions exist null is returned
     *
     * @return A list of field values or null if no values exist at the moment
     */
    public double[] getFieldValues();

    /**
     * Receives the new value for the specified field and converts this value
     * to all the other values. If the user incorrectly enters a value (for
     * example for volume, a negative value is not accepted), the IAE should
     * be thrown
     *
     * @param index The field index
     * @param newVal Field new value
     * @return All converted values associated with the provided field
     */
    public double[] setFieldValue(int index, double newVal)
            throws IllegalArgumentException;

    /**
     * Returns information about this implementation
     *
     * @return A detail message
     */
    public String getInfo();
}
