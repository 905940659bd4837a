package mivevan.tudor.convertor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

import mivevan.tudor.convertor.provider.ConvertProvider;

/**
 * This form shows/receives the input/output values of a conversion utilities
 */
public class ProviderInput extends Form implements CommandListener,  ItemStateListener {
    /** Max characters per input/output text field */
    public static int MAX_CHARS    = 20;
    /** Max decimals for each computed number */
    public static int MAX_DECIMALS = 10;

    /** The provider of conversion utilities */
    protected ConvertProvider conv = null;
    /** Input fields */
    protected TextField[] inputs = null;
    /** The field being edited by the user; its text is not overwritten */
    protected int currCtrl = -1;
    /** The power of ten computed by {@link #setDecimals} */
    protected double mask;

    /** Creates a new ProviderInput */
    public ProviderInput() {
        super("Convertor");
        // With MAX_DECIMALS 10, mask becomes 10^10.
        setDecimals(MAX_DECIMALS);
        setCommandListener(this);
        setItemStateListener(this);
        // we use it like a dialog...
        addCommand(new Command("Close", Command.EXIT, 1));
    }

    /**
     * Computes a power of ten and stores it in {@link #mask}
     *
     * @param dec The desired power of 10
     */
    protected void setDecimals(int dec) {
        // For example, dec 3 gives 1000; dec 0 or a negative value gives 1.
        mask = 1;
        for (int i = 0; i < dec; i++)
            mask *= 10;
    }

    /**
     * Truncates a string according to {@link #MAX_CHARS} constant
     *
     * @param text The text to limit the size of
     * @return The text received or a reduced string if the length of the input
     * string exceeds {@link #MAX_CHARS} value
     */
    protected String truncate(String text) {
        if (text == null) {
            return null;
        }
        if (text.length() > MAX_CHARS) {
            // Keeps MAX_CHARS-4 characters and adds "...", giving 19 characters when MAX_CHARS is
            // 20.
            text = text.substring(0, MAX_CHARS - 4) + "...";
        }
        return text;
    }

    /**
     * Transforms the provided value to a maximum of {@link #MAX_DECIMALS}
     * decimals.
     *
     * @param val The value that must be truncated
     * @return The truncated value as a string
     */
    protected String format(double val) {
        // Returns "0" directly instead of the long-to-text path.
        if (val == 0) {
            return "0";
        }
        // Values this large cannot be cast to long; String.valueOf prints them in E notation.
        if (Math.abs(val) >= Long.MAX_VALUE) {
            //out of the long range: keep the exponent, cut the mantissa
            String text = String.valueOf(val);
            int e = text.indexOf('E');
            // Cuts the mantissa so the whole text fits MAX_CHARS: "1.2345678901234567E20" (21
            // chars, E at 18) becomes "1.234567890123456E20".
            return text.substring(0, Math.min(e, MAX_CHARS + e - text.length())) + text.substring(e);
        }
        // The cast truncates toward zero, so -2.5 gives -2.
        long whole = (long)val;
        String text = String.valueOf(whole);
        // Whole numbers are shown without a decimal point.
        if (val - whole == 0) {
            return truncate(text);
        }
        // For -0.5 the whole part is 0 and its text has no sign, so "-" is added to give "-0.5".
        if (val < 0 && whole == 0) {
            //keep the sign of values between -1 and 0
            text = "-" + text;
        }
        text = text + '.';
        // This is the room left for digits: "123." leaves 16, which MAX_DECIMALS then caps at 10.
        int max = MAX_CHARS - text.length();
        double delta = Math.abs(val - whole);
        int decimals = Math.min(MAX_DECIMALS, max);
        // Digits are truncated, not rounded, and the loop stops early once the fraction is used
        // up.
        for (int i = 0; delta != 0 && i < decimals; i++) {
            double f = delta * 10;
            int digit = (int)f;
            text = text + String.valueOf(digit);
            delta = f - digit;
        }
        return text;
    }

    /**
     * Sets the provider for this dialog
     *
     * @param p the new ConvertProvider implementation to use
     */
    public void setProvider(ConvertProvider p) {
        conv = p;
        updateFields();
    }

    /** Sets the fields according to the conversion utility provided */
    protected void updateFields() {
        // Old fields are removed and the index state is reset, so no stale field gets values.
        deleteAll();//remove previous fields and info
        inputs = null;
        currCtrl = -1;
        if (conv == null) {
            //no conversion utility provided
            setTitle("Convertor");
            return;
        }
        setTitle(conv.getName());
        String[] names = conv.getFieldNames();
        // inputs[i] corresponds to provider field i; the rest of this class relies on that order.
        inputs = new TextField[names.length];
        for (int i = 0; i < names.length; i++) {
            // The size limit is MAX_CHARS, and format never returns more than MAX_CHARS
            // characters.
            inputs[i] = new TextField(names[i], "", MAX_CHARS,
                TextField.DECIMAL);
            append(inputs[i]);
        }
    }

    /** Updates all text fields, except the one being edited, with the computed values */
    protected void updateFieldValues() {
        // Called only after a successful setFieldValue, so the values match the current provider.
        double[] vals = conv.getFieldValues();
        for (int i = 0; i < vals.length; i++) {
            // The field being typed in is not rewritten, so its text is not reformatted while it
            // is edited.
            if (i != currCtrl) {
                inputs[i].setString(format(vals[i]));
            }
        }
    }

    /** {@inheritDoc} */
    public void commandAction(Command c, Displayable d) {
        if (d != this) {
            return;
        }
        if (c.getCommandType() == Command.EXIT ||
                c.getCommandType() == Command.BACK ||
                c.getCommandType() == Command.OK ||
                c.getCommandType() == Command.CANCEL) {
            // Clears the fields and the provider before closing, so the next opening starts empty.
            setProvider(null);//provider no longer used
            //close this dialog
            ConvertorMidlet.closeCurrentScreen();
        }
    }

    /** {@inheritDoc} */
    public void itemStateChanged(Item item) {
        // Events can arrive before a provider is set or after it has been cleared.
        if (inputs == null || conv == null || !(item instanceof TextField)) {
            return;
        }
        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] == item) {
                double val = 0;
                try {
                    // Empty text counts as 0, so clearing a field sets the other fields to 0.
                    if (!"".equals(inputs[i].getString())) {
                        val = Double.parseDouble(inputs[i].getString());
                    }
                } catch (NumberFormatException ex) {
                    // After invalid input the other fields and currCtrl stay as they were.
                    ConvertorMidlet.showMessage("Invalid Data",
                        "You must enter a valid number in this field!");
                    return;
                }
                //if the user change the field it must be kept as it is typed
                currCtrl = i;
                try {
                    // The provider's checkValue throws IllegalArgumentException for values it
                    // rejects, such as negatives.
                    conv.setFieldValue(i, val);
                } catch (IllegalArgumentException ae) {
                    ConvertorMidlet.showMessage("Wrong Data", new StringBuffer().
                        append("Value ").
                        append(val).
                        append(" is not accepted in this field!").
                        toString());
                    return;
                }
                // Fields are refreshed only after an accepted value.
                updateFieldValues();
                return;
            }
        }
    }
}
