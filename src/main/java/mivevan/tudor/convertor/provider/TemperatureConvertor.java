/*
 * Converts a temperature given on any one of five scales (Celsius, Fahrenheit, Kelvin, Reaumur,
 * Rankine) into the other four. The constructor builds small Computation objects. Direct formulas
 * link Celsius with Fahrenheit, Kelvin and Reaumur, and link Kelvin with Rankine; every other pair
 * is built by chaining these through Celsius or Kelvin. The objects are stored in a matrix indexed
 * [from][to] by position in fieldNames. setFieldValue fills one shared computedValues array, and
 * getFieldValues returns that same array, so callers always see the latest conversion.
 */
package mivevan.tudor.convertor.provider;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Provides metric and imperial temperature conversions 
 */
public class TemperatureConvertor implements ConvertProvider {
	
	/** field names */
	private String[] fieldNames = new String[] { "Celsius", "Fahrenheit", "Kelvin", "Reaumur", "Rankine" };
	
	/** resulting computed values */
	private double[] computedValues;
	
	/** computation matrix */
	private Computation[][] computationMatrix;
		
	/**
	 * Every Computation must be defined before the matrix is filled, because the composite ones
	 * capture the earlier final locals. Indices 0 to 4 follow the order of fieldNames.
	 */
	public TemperatureConvertor() {
		
		// "Celsius", "Fahrenheit", "Kelvin", "Reaumur", "Rankine"
		
		// computation: Celsius -> Fahrenheit
		final Computation celsius2Fahrenheit = new Computation() {
			
			public double compute(double value) {
				// Example: 100 C gives 100 * 1.8 + 32 = 212 F.
				return value * 1.8 + 32.0;
			}
		};
		
		// computation: Fahrenheit -> Celsius
		final Computation fahrenheit2Celsius = new Computation() {
			
			public double compute(double value) {
				// Example: 212 F gives 180 * 5/9 = 100 C.
				return (value - 32.0) * (5.0 / 9.0);
			}
		};
		
		// computation: Celsius -> Kelvin
		final Computation celsius2Kelvin = new Computation() {
			
			public double compute(double value) {
				// Example: -300 C gives -26.85, which the check below raises to 0.
				double ret = value + 273.15;
				// Results below zero kelvin are clamped to 0. Every conversion that reaches Kelvin
				// or Rankine through this object inherits the clamp: -300 C gives 0 K and 0
				// Rankine.
				if (ret < 0) {
					// range check
					ret = 0;
				}
				return ret;
			}
		};
		
		// computation: Kelvin -> Celsius
		final Computation kelvin2Celsius = new Computation() {
			
			public double compute(double value) {
				// There is no clamp in this direction, so a negative Kelvin input gives a Celsius
				// value below -273.15.
				return value - 273.15;
			}
		};
		
		// computation: Celsius -> Reaumur
		final Computation celsius2Reaumur = new Computation() {
			
			public double compute(double value) {
				// Example: 100 C gives 80 Reaumur.
				return 0.8 * value;
			}
		};
		
		// computation: Reaumur -> Celsius
		final Computation reaumur2Celsius = new Computation() {
			
			public double compute(double value) {
				// This is the inverse of the 0.8 factor: 80 Reaumur gives 100 C.
				return 1.25 * value;
			}
		};
		
		// computation: Kelvin -> Rankine
		final Computation kelvin2Rankine = new Computation() {
			
			public double compute(double value) {
				// Both scales start at absolute zero and differ only in degree size. Example:
				// 373.15 K gives 671.67 Rankine.
				return value * 1.8;
			}
		};
		
		// computation: Rankine -> Kelvin
		final Computation rankine2Kelvin = new Computation() {
			
			public double compute(double value) {
				return value / 1.8;
			}
		};
		
		// computation: Fahrenheit -> Kelvin
		final Computation fahrenheit2Kelvin = new Computation() {
			
			public double compute(double value) {
				// Goes through Celsius, so the Kelvin clamp applies. Example: 32 F gives 0 C, then
				// 273.15 K.
				return celsius2Kelvin.compute(fahrenheit2Celsius.compute(value));
			}
		};
		
		// computation: Kelvin -> Fahrenheit
		final Computation kelvin2Fahrenheit = new Computation() {
			
			public double compute(double value) {
				return celsius2Fahrenheit.compute(kelvin2Celsius.compute(value));
			}
		};
		
		// computation: Reaumur -> Kelvin
		final Computation reaumur2Kelvin = new Computation() {
			
			public double compute(double value) {
				return celsius2Kelvin.compute(reaumur2Celsius.compute(value));
			}
		};
		
		// computation: Kelvin -> Reaumur
		final Computation kelvin2Reaumur = new Computation() {
			
			public double compute(double value) {
				return celsius2Reaumur.compute(kelvin2Celsius.compute(value));
			}
		};
		
		// computation: Reaumur -> Fahrenheit
		final Computation reaumur2Fahrenheit = new Computation() {
			
			public double compute(double value) {
				return celsius2Fahrenheit.compute(reaumur2Celsius.compute(value));
			}
		};
		
		// computation: Fahrenheit -> Reaumur
		final Computation fahrenheit2Reaumur = new Computation() {
			
			public double compute(double value) {
				return celsius2Reaumur.compute(fahrenheit2Celsius.compute(value));
			}
		};
		
		// computation: Rankine -> Celsius
		final Computation rankine2Celsius = new Computation() {
			
			public double compute(double value) {
				// Goes through Kelvin to Celsius. Example: 671.67 Rankine gives 373.15 K, then 100
				// C.
				return kelvin2Celsius.compute(rankine2Kelvin.compute(value));
			}
		};
		
		// computation: Celsius -> Rankine
		final Computation celsius2Rankine = new Computation() {
			
			public double compute(double value) {
				// Example: 100 C gives 373.15 K, then 671.67 Rankine.
				return kelvin2Rankine.compute(celsius2Kelvin.compute(value));
			}
		};
		
		// computation: Rankine -> Fahrenheit
		final Computation rankine2Fahrenheit = new Computation() {
			
			public double compute(double value) {
				return kelvin2Fahrenheit.compute(rankine2Kelvin.compute(value));
			}
		};
		
		// computation: Fahrenheit -> Rankine
		final Computation fahrenheit2Rankine = new Computation() {
			
			public double compute(double value) {
				return kelvin2Rankine.compute(fahrenheit2Kelvin.compute(value));
			}
		};
		
		// computation: Rankine -> Reaumur
		final Computation rankine2Reaumur = new Computation() {
			
			public double compute(double value) {
				return kelvin2Reaumur.compute(rankine2Kelvin.compute(value));
			}
		};
		
		// computation: Reaumur -> Rankine
		final Computation reaumur2Rankine = new Computation() {
			
			public double compute(double value) {
				return kelvin2Rankine.compute(reaumur2Kelvin.compute(value));
			}
		};
		
		// create the computation matrix
		computationMatrix = new Computation[fieldNames.length][];
		
		// computation for "Celsius"
		computationMatrix[0] = new Computation[fieldNames.length];
		// Each row is a source scale and each column a target scale. The diagonal cell stays null;
		// setFieldValue never reads it because it skips i == index.
		computationMatrix[0][1] = celsius2Fahrenheit;
		computationMatrix[0][2] = celsius2Kelvin;
		computationMatrix[0][3] = celsius2Reaumur;
		computationMatrix[0][4] = celsius2Rankine;
		
		// computation for "Fahrenheit"
		computationMatrix[1] = new Computation[fieldNames.length];
		computationMatrix[1][0] = fahrenheit2Celsius;
		computationMatrix[1][2] = fahrenheit2Kelvin;
		computationMatrix[1][3] = fahrenheit2Reaumur;
		computationMatrix[1][4] = fahrenheit2Rankine;
		
		// computation for "Kelvin"
		computationMatrix[2] = new Computation[fieldNames.length];
		computationMatrix[2][0] = kelvin2Celsius;
		computationMatrix[2][1] = kelvin2Fahrenheit;
		computationMatrix[2][3] = kelvin2Reaumur;
		computationMatrix[2][4] = kelvin2Rankine;
		
		// computation for "Reaumur"
		computationMatrix[3] = new Computation[fieldNames.length];
		computationMatrix[3][0] = reaumur2Celsius;
		computationMatrix[3][1] = reaumur2Fahrenheit;
		computationMatrix[3][2] = reaumur2Kelvin;
		computationMatrix[3][4] = reaumur2Rankine;
		
		// computation for "Rankine"
		computationMatrix[4] = new Computation[fieldNames.length];
		computationMatrix[4][0] = rankine2Celsius;
		computationMatrix[4][1] = rankine2Fahrenheit;
		computationMatrix[4][2] = rankine2Kelvin;
		computationMatrix[4][3] = rankine2Reaumur;
		
		// computed values cache
		this.computedValues = new double[fieldNames.length];
	}
	
	/**
	 * Returns the internal array itself, not a copy.
	 */
	public String[] getFieldNames() {
		return fieldNames;
	}

	/**
	 * Until setFieldValue is first called, this holds all zeros from array creation.
	 */
	public double[] getFieldValues() {
		return computedValues;
	}

	public Image getImage() {
		try {
			// The image is loaded again on every call. A missing or unreadable resource gives null
			// instead of an exception.
			return Image.createImage("/img/thermometer.png");
		} catch (IOException e) {
			// skip image
			return null;
		}
	}

	public String getInfo() {
		return "Provides temperature conversions to and from: Celsius, Kelvin and Fahrenheit";
	}

	public String getName() {
		return "Temperature";
	}

	/**
	 * Stores the value entered at index, then fills every other slot from row index of the matrix.
	 * Example: index 0 with 100 gives {100, 212, 373.15, 80, 671.67}. An index outside 0 to 4
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public double[] setFieldValue(int index, double value) {
		
		// cache value
		computedValues[index] = value;
		
		// calculate the others
		for (int i = 0; i < fieldNames.length; i++) {
			
			// skip current field
			if (i != index) {
				// Each target is computed straight from the input value, not from another computed
				// slot.
				computedValues[i] = computationMatrix[index][i].compute(value);
			}
		}
		
		// return results
		return computedValues;
	}
	
	/** a formula for convert from '<code>from</code>' to '<code>to</code>' measures */
	interface Computation {
		
		/** compute the value <code>to</code> by using the from one */
		public double compute(double value);
	}
}
