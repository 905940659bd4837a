/*
 * Supplies energy units with the joule as reference, each factor being joules per unit, and with
 * an empty checkValue so negatives pass; entering 1 kWh fills Joule with 3.6E6 and watthour with
 * 3.6E6/3600 = 1000.
 */
package mivevan.tudor.convertor.provider;

/**
 * Energy conversion units
 */
public class EnergyConvertor extends ConvertProviderAdapter {
    /** Creates a new EnergyConvertor */
    public EnergyConvertor() {
        addField("Joule", 1, true);
        addField("BTU", 1055.0559);
        addField("Calorie", 4.184);
        // Its factor is tiny, so converting 1 joule gives about 6.24E18 eV.
        addField("eV (electronvolt)", 1.6021773E-19);
        addField("kWh (kilowatt hour)", 3.60E6);
        addField("ton [explosive]", 4.184E9);
        addField("watthour", 3600);
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val) {}

    /** {@inheritDoc} */
    public String getName() {
        return "Energy";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/energy.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides energy conversions to and from Joule, BTU, calorie etc.";
    }
}
