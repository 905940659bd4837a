/*
 * Supplies rotational and cyclic frequency units with hertz as reference, each factor being hertz
 * per unit, and checkValue accepts any value. The factors are rounded decimals, so 60 RPM gives 60
 * × 0.016666667, about 1.00000002 Hz.
 */
package mivevan.tudor.convertor.provider;

/**
 * Frequency conversion units
 */
public class FrequencyConvertor extends ConvertProviderAdapter {
    /** Creates a new FrequencyConvertor */
    public FrequencyConvertor() {
        addField("Hertz", 1, true);
        addField("Degrees/second", 0.002777778);
        addField("Radian/second", 0.159154943);
        addField("RPM", 0.016666667);
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val) {}

    /** {@inheritDoc} */
    public String getName() {
        return "Frequency";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/frequency.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides frequency conversions to and from Hertz, RPM, degrees/second and radians/second";
    }
}
