/*
 * Tests the converter classes directly, without the UI. setFieldValue(field, value) returns one
 * value for every field of the converter. Range checks throw IllegalArgumentException, and the
 * temperature converter must agree with itself from any of its five fields.
 */
package mivevan.tudor.convertor.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The conversion rules the converters rest on */
public class ConvertRulesTest {
    @Test
    public void adapterConvertsThroughTheReferenceField() {
        DistanceConvertor d = new DistanceConvertor();
        // 2 in field 12 gives 3218.688 in the reference field, which is 2 × 1609.344. For every i,
        // vals[i] × fieldValues[i] gives that same reference value back, so fieldValues[i] is
        // reference units per unit of field i.
        double[] vals = d.setFieldValue(12, 2);//2 miles
        double meters = vals[d.referenceField];
        assertEquals(3218.688, meters, 1e-9);
        for (int i = 0; i < vals.length; i++) {
            assertEquals(meters, vals[i] * d.fieldValues[i], 1e-9 * meters);
        }
        assertEquals(2, vals[12], 0);
    }

    @Test
    public void checkValueRefusesNegativesWhereForbidden() {
        try {
            // Weight refuses a negative, while angle accepts -180 in field 1 and gives -π in field
            // 4.
            new WeightConvertor().setFieldValue(0, -1);
            fail("a negative weight was accepted");
        } catch (IllegalArgumentException e) {
        }
        double[] vals = new AngleConvertor().setFieldValue(1, -180);
        assertEquals(-Math.PI, vals[4], 1e-4);
    }

    @Test
    public void unitFactorsAgree() {
        // 3600 in field 3 gives 1 in field 1, and 1 in field 14 gives 2 in field 12.
        assertEquals(1, new AngleConvertor().setFieldValue(3, 3600)[1], 1e-5);//degrees in 3600 seconds
        assertEquals(2, new VolumeConvertor().setFieldValue(14, 1)[12], 1e-6);//US pints in a US quart
    }

    @Test
    public void temperatureFormulasAcrossTheScales() {
        TemperatureConvertor t = new TemperatureConvertor();
        assertScales(t.setFieldValue(0, 100));
        assertScales(t.setFieldValue(1, 212));
        assertScales(t.setFieldValue(2, 373.15));
        assertScales(t.setFieldValue(3, 80));
        assertScales(t.setFieldValue(4, 671.67));
        // -300 in field 0 is clamped to 0 in field 2 rather than refused.
        assertEquals(0, t.setFieldValue(0, -300)[2], 0);//no lower than absolute zero
    }

    private static void assertScales(double[] vals) {
        double[] water = {100, 212, 373.15, 80, 671.67};//water boils
        for (int i = 0; i < water.length; i++) {
            assertEquals(water[i], vals[i], 1e-9);
        }
    }
}
