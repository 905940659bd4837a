/*
 * Supplies area units to the generic converter: each addField factor is the number of square
 * meters in one unit, and the adapter turns an entry into every unit as entry times source factor
 * over target factor, so 1 hectare gives 10000/100 = 100 ares.
 */
package mivevan.tudor.convertor.provider;

/**
 * Area conversion units
 */
public class AreaConvertor extends ConvertProviderAdapter {
    /** Creates a new AreaConvertor */
    public AreaConvertor() {
        addField("Square inch", 0.00065);
        addField("Square feet", 0.0929);
        addField("Square yard", 0.83613);
        addField("Square mile", 2589988.1103);
        addField("Square millimeter", 0.000001);
        addField("Square centimeter", 0.0001);
        // Reference unit; addField stores its factor as 1 and records this index as the reference
        // field.
        addField("Square meter", 1, true);
        addField("Square kilometer", 1000000);
        addField("Acres", 4046.8564224);
        addField("Hectares", 10000);
        addField("Ares", 100);
        addField("Hectares", 10000);
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val)
            throws IllegalArgumentException {
        // Zero is accepted; a negative value throws, which ProviderInput shows as a Wrong Data
        // message.
        if (val < 0) {
            throw new IllegalArgumentException(
                "Only positive values are converted!");
        }
    }

    /** {@inheritDoc} */
    public String getName() {
        return "Area";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/area.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides area conversions to and from: square inches, " +
            "square feet, square miles, square km etc.";
    }
}
