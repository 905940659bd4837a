/*
 * Supplies astronomical distance units with the kilometer as reference, each factor being
 * kilometers per unit, so entering 1 A.U. fills the Kilometer field with 149597870.691/1 =
 * 149597870.691.
 */
package mivevan.tudor.convertor.provider;

/**
 * Astronomical conversion units
 */
public class AstronomicConvertor extends ConvertProviderAdapter {
    /** Creates a new AstronomicConvertor */
    public AstronomicConvertor() {
        // Reference field; because checkValue is empty, negative distances are converted as well.
        addField("Kilometer", 1, true);
        addField("Atronomical Unit (A.U.)", 149597870.691);
        addField("Light-year", 9454254955488.0);
        addField("Parsec", 30856780000000.0);
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val) {}

    /** {@inheritDoc} */
    public String getName() {
        return "Astronomical";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/astronomy.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides conversions to and from various astronomical units.";
    }
}
