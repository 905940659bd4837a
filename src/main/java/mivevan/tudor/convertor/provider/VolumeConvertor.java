/*
 * Declares the volume units and their factors for the shared adapter, and rejects negative input.
 * Factors are measured against Liter at 1.0, so several units coincide: Cubic decimeter equals
 * Liter, Kiloliter equals Cubic meter, and Cubic centimeter equals Milliliter.
 */
package mivevan.tudor.convertor.provider;

/**
 * Volume converter
 */
public class VolumeConvertor extends ConvertProviderAdapter {
	
	public VolumeConvertor() {
		// add fields that are default
		
		// use the factor of 1 for Liter
		addField("Milliliter", 1e-3);
		addField("Centiliter", 1e-2);
		addField("Deciliter", 1e-1);
		// Hectoliter is 100 liters; Kiloliter and Cubic meter on the next lines both use 1000.0.
		addField("Hectoliter", 100.0);
		addField("Kiloliter", 1000.0);
		addField("Cubic meter", 1000.0);
		addField("Cubic centimeter", 0.001);
		addField("Cubic decimeter", 1.0);
		// Liter is the only field added with the extra true argument.
		addField("Liter", 1.0, true);
		addField("Ounce (UK)", 0.028413063);
		addField("Ounce (US)", 0.02957353);
		addField("Pint (UK)", 0.56826125);
		addField("Pint (US)", 0.473176475);
		addField("Quarts (UK)", 1.1365225);
		addField("Quarts (US)", 0.94635295);
		addField("Gallon (UK)", 4.54609);
		addField("Gallon (US)", 3.78541);
		addField("Cup", 0.23659);
		addField("Cubic foot", 28.316846712);
		addField("Cubic inch", 0.016387064);
		addField("Dram", 0.003696691);
		addField("Barrel (UK)", 163.65924);
		addField("Barrel (US)", 117.3477658);
		addField("Bucket (UK)", 18.18436);
		addField("Bucket (US)", 18.927059);
	}
	
	public String getImageName() {
		return "/img/volume.png";
	}
	
	/**
	 * Only negative values are rejected; zero passes. The index is not used.
	 */
	protected void checkValue(int index, double value) throws IllegalArgumentException {
		if (value < 0) {
			throw new IllegalArgumentException("Only positive values are converted!");
		}
	}
	
	public String getName() {
		return "Volume";
	}

	public String getInfo() {
		return "Provides volume conversions to and from: litres, fluid ounces, quarts, gallons, cups etc.";
	}
}
