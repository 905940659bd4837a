/*
 * Declares the weight units and their factors for the shared adapter, and rejects negative input.
 * Factors are measured against Kilogram at 1.0; for example, Gram is 1e-3 and Tonne is 1e3.
 */
package mivevan.tudor.convertor.provider;

/**
 * Weight convertor 
 */
public class WeightConvertor extends ConvertProviderAdapter {

	public WeightConvertor() {
		// add fields that are default
		
		// use the factor of 1.0 for Kilograms
		addField("Microgram", 1e-9);
		addField("Milligram", 1e-6);
		addField("Centigram", 1e-5);
		addField("Decigram", 1e-4);
		addField("Gram", 1e-3);
		addField("Dekagram", 1e-2);
		addField("Hectogram", 1e-1);
		// Kilogram is the only field added with the extra true argument.
		addField("Kilogram", 1.0, true);
		addField("Tonne", 1e3);
		addField("Pound (lb)", 0.45359237);
		addField("Ounce", 0.028349523);
		addField("Stone", 6.35029);
		addField("Dram", 0.001771845);
	}
	
	/**
	 * Throws for negative values only; zero is accepted, and the index is not checked.
	 */
	protected void checkValue(int index, double value) throws IllegalArgumentException {
		if (value < 0) {
			throw new IllegalArgumentException("Only positive values are converted!");
		}
	}
	
	public String getImageName() {
		return "/img/weight.png";
	}
	
	public String getName() {
		return "Weight";
	}

	public String getInfo() {
		return "Provides weight conversions to and from: kg, stone, ounce, pound etc."; 
	}
}
