package mivevan.tudor.convertor.provider;

/** Trigonometry conversion data */
public class AngleConvertor extends ConvertProviderAdapter {
    /** Creates a new AngleConvertor */
    public AngleConvertor() {
        //One grad is equal to (pi/200) radians ~ 0.015708 rad.
        addField("Grad"  , 0.015708);
        //One degree is equal to (pi/180) radians.
        addField("Degree", 0.0174533);
        // One minute is one degree divided by 60: 0.0174533/60 is about 0.0002909 rad.
        addField("Minute", 0.0002909);
        // One second is one minute divided by 60, about 4.848137e-06 rad.
        addField("Second", 4.848137e-06);
        // Radian is the reference, so every factor here is radians per unit.
        addField("Radian", 1, true);
    }

    /** {@inheritDoc} */
    protected void checkValue(int field, double val) {}

    /** {@inheritDoc} */
    public String getName() {
        return "Angles";
    }

    /** {@inheritDoc} */
    public String getImageName() {
        return "/img/angle.png";
    }

    /** {@inheritDoc} */
    public String getInfo() {
        return "Provides angle conversions to and from: radians, degrees, " +
            "minutes and seconds.";
    }
}
