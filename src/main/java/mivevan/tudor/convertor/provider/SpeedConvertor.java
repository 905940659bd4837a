/*
 * Supplies speed units with meters per second as reference, each factor being m/s per unit, so
 * entering 100 Kilometers/hour gives 100 × 0.27778 = 27.778 m/s.
 */
package mivevan.tudor.convertor.provider;

/**
 * Speed conversion units
 */
public class SpeedConvertor extends ConvertProviderAdapter {
    /** Creates a new SpeedConvertor */
    public SpeedConvertor() {
        addField("Kilometers/hour", 0.27778);
        addField("Meters/second", 1, true);
        addField("Miles/hour", 0.44694);
        addField("Knots", 0.51444);
        addField("Foot/second", 0.3048);
        addField("Inch/second", 0.0254);
        // Mach and Speed of sound share 340.29, and Benz shares 1 with Meters/second, so each pair
        // always shows equal values.
        addField("Mach", 340.29);
        addField("Speed of light (vacuum)", 2.99792458E8);
        addField("Speed of sound", 340.29);
        addField("Benz", 1);
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/speed.png";
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val)
            throws IllegalArgumentException {
        // Negative speeds throw here and ProviderInput reports them as Wrong Data; zero is
        // accepted.
        if (val < 0) {
            throw new IllegalArgumentException(
                "Only positive values are converted!");
        }
    }

    /** {@inheritDoc} */
    public String getName() {
        return "Speed";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides speed conversions to and from: m/s, kmph, mph etc.";
    }
}
