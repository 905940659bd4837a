/*
 * Supplies pressure units with the pascal as reference, each factor being pascals per unit;
 * checkValue is empty, so negative pressures are converted as well. Entering 1 Bar gives 100000 Pa
 * and 100000/101325.01, about 0.98692 standard atmospheres.
 */
package mivevan.tudor.convertor.provider;

/**
 * Pressure conversion units
 */
public class PressureConvertor extends ConvertProviderAdapter {
    /** Creates a new PressureConvertor */
    public PressureConvertor() {
        addField("Pascal", 1, true);
        addField("Atmosphere (std)",        101325.01);
        addField("Atmosphere (technical)",  98066.5);
        addField("Bar",                     100000);
        // Fields with equal factors, such as the three at 9.80665, always show the same value,
        // since their ratio is exactly 1.
        addField("Kg-force/square meter",   9.80665);
        addField("Newton/square meter",     1);
        addField("millihg",                 133.32239);
        addField("Millimeter of mercury [0 \u00b0C]", 133.32239);
        addField("Millimeter of water [4 \u00b0C]", 9.80665);
        addField("Torr",                    133.32237);
        addField("Water column [mm]",       9.80665);
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val) {}

    /** {@inheritDoc} */
    public String getName() {
        return "Pressure";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/pressure.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides pressure conversions to and from bars, atmospheres, torrs etc.";
    }
}
