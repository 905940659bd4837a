/*
 * Supplies distance units with the meter as reference: each addField factor is meters per unit,
 * and conversion divides the source factor by the target factor, so entering 1 in Kilometers gives
 * 1000/0.0254, about 39370.08 inches. Fields appear on screen in the order they are added here.
 */
package mivevan.tudor.convertor.provider;

/**
 * Distance conversion units
 */
public class DistanceConvertor extends ConvertProviderAdapter {
    /** Creates a new DistanceConvertor */
    public DistanceConvertor() {
        addField("Picometer",      1.0000000e-12);
        addField("Nanometer",      1.0000000e-09);
        addField("Micrometer",     1.0000000e-06);
        addField("Millimeters (mm)",     0.001);
        addField("Centimeters (cm)",      0.01);
        addField("Meters (m)",            1, true);
        addField("Dekameter",                 10);
        addField("Hectometer",               100);
        addField("Kilometers (km)",         1000);
        addField("Inches",                0.0254);
        addField("Feet",                  0.3048);
        addField("Yards",                 0.9144);
        addField("Miles",                 1609.344);
        addField("Nautical Miles",        1852);
        addField("League",                4828.0417);
        addField("Nautical League",       5556);
        addField("Microinch",             0.0000000254);
        // The factors span 1e-24 to 1e24, so extreme pairs leave ProviderInput.format's range: 1
        // meter shown as Yoltameter is 1e-24, which the 10-decimal limit prints as 0.0000000000,
        // while 1 Yoltameter shown as Yoctometer is 1e48, past Long.MAX_VALUE, so it is printed in
        // exponent form.
        addField("Yoctometer",          1.0000000e-24);
        addField("Zeptometer",          1.0000000e-21);
        addField("Attometer",           1.0000000e-18);
        addField("Femtometer",          1.0000000e-15);
        addField("Tenthmeter",          1.0000000e-10);
        addField("Myriameter",               10000);
        addField("Megameter",             1.0000000e6);
        addField("Gigameter",             1.0000000e9);
        addField("Terameter",             1.0000000e12);
        addField("Petameter",             1.0000000e15);
        addField("Exameter",              1.0000000e18);
        addField("Zeptameter",            1.0000000e21);
        addField("Yoltameter",            1.0000000e24);
    }

    /** {@inheritDoc} */
    public String getName() {
        return "Distance";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/ruler.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides distance conversions to and from: " +
            "mm, cm, m, km, inches, feet, yards, miles and nautical miles";
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val)
            throws IllegalArgumentException {
        // Zero passes; a negative value throws before computedValues is replaced, and
        // ProviderInput returns before updating, so the other fields keep their previous contents.
        if (val < 0) {
            throw new IllegalArgumentException(
                "Only positive values are converted!");
        }
    }
}
