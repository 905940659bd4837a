/*
 * Runs the converter MIDlet in MicroEmulator's headless runner before each test and polls until
 * the converter list shows, then drives it as a user would. Tests pick list entries, press
 * commands by their label and put text into form fields. They then check titles, field contents
 * and which screen comes next. The helpers share no state of their own and read the emulator's
 * current screen through MIDletBridge each time. Every wait polls up to 100 times at 20 ms, about
 * two seconds, because screen changes can land after the call that caused them has returned.
 */
package mivevan.tudor.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import mivevan.tudor.convertor.provider.ConvertProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs ConvertorMidlet in headless MicroEmulator and works it as a user does */
public class ConvertorMidletTest {
    @Before
    public void start() throws InterruptedException {
        Headless.main(new String[] {"--usesystemclassloader", ConvertorMidlet.class.getName()});
        // If the list never shows, the loop simply ends and the first cast to List or
        // ProviderInput in the test fails.
        for (int i = 0; i < 100 && !(current() instanceof ConvertorDisplayable); i++) {
            Thread.sleep(20);
        }
    }

    @After
    public void stop() {
        // The exit test has already ended the MIDlet, so quitting again is skipped when no MIDlet
        // is current.
        if (MIDletBridge.getCurrentMIDlet() != null) {
            ConvertorMidlet.quitApp();
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    private static Displayable current() {
        return display().getCurrent();
    }

    /** Presses the command with this label on the current screen */
    private static void press(String label) {
        Displayable d = current();
        // Commands are read through the emulator's UI layer, and the first one whose label matches
        // is sent to the listener with the current screen, as a real key press would be.
        Vector cmds = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < cmds.size(); i++) {
            Command c = ((CommandUI)cmds.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                display().commandAction(c, d);
                return;
            }
        }
        fail("no command " + label + " on " + d.getTitle());
    }

    /** Waits for the screen after this one and returns it */
    private static Displayable next(Displayable before) throws InterruptedException {
        // After the timeout it returns whatever is current, which may still be the old screen, so
        // the caller's assertions catch a screen that never changed.
        for (int i = 0; i < 100 && current() == before; i++) {
            Thread.sleep(20);
        }
        return current();
    }

    private static ProviderInput open(int index) throws InterruptedException {
        List list = (List)current();
        // The entry is selected before Select is pressed so that the form that opens belongs to
        // this index.
        list.setSelectedIndex(index, true);
        press("Select");
        return (ProviderInput)next(list);
    }

    /** Types the text in a field, as the runtime reports a key */
    private static void type(ProviderInput form, int field, String text) {
        TextField f = (TextField)form.get(field);
        f.setString(text);
        // MIDP's setString does not notify the ItemStateListener, so the form's handler is called
        // by hand.
        form.itemStateChanged(f);
    }

    private static String text(ProviderInput form, int field) {
        return ((TextField)form.get(field)).getString();
    }

    @Test
    public void startShowsTheConverters() {
        List list = (List)current();
        assertEquals("Convertor App by Dana", list.getTitle());
        // The list must show all 11 converters in the same order as PROVIDERS.
        assertEquals(11, list.size());
        for (int i = 0; i < list.size(); i++) {
            assertEquals(ConvertorDisplayable.PROVIDERS[i].getName(), list.getString(i));
        }
    }

    @Test
    public void selectOpensTheConverterForm() throws InterruptedException {
        ConvertProvider p = ConvertorDisplayable.PROVIDERS[2];
        ProviderInput form = open(2);
        assertEquals(p.getName(), form.getTitle());
        assertEquals(p.getFieldNames().length, form.size());
        for (int i = 0; i < form.size(); i++) {
            TextField f = (TextField)form.get(i);
            assertEquals(p.getFieldNames()[i], f.getLabel());
            // Every field must take DECIMAL input.
            assertEquals(TextField.DECIMAL, f.getConstraints());
        }
    }

    @Test
    public void typingFillsTheOtherFields() throws InterruptedException {
        ProviderInput form = open(0);
        // 1.5 typed in field 8 gives 1500 in field 5, and the typed field keeps its text
        // unchanged.
        type(form, 8, "1.5");
        assertEquals("1500", text(form, 5));
        assertEquals("1.5", text(form, 8));
        press("Close");
        next(form);
        form = open(5);
        type(form, 0, "100");
        assertEquals("212", text(form, 1));
        press("Close");
        next(form);
        form = open(7);
        type(form, 3, "-1000000");//parsecs
        // Large results switch to exponent form with the digits cut short.
        assertEquals("-3.085678E19", text(form, 0));
    }

    @Test
    public void wrongInputShowsTheErrorDialogs() throws InterruptedException {
        ProviderInput form = open(3);
        // A lone minus sign cannot be parsed and gives Invalid Data, while -5 parses but is
        // refused and gives Wrong Data; after OK, both return to the same form object.
        type(form, 7, "-");
        Displayable dlg = next(form);
        assertEquals("Invalid Data", dlg.getTitle());
        press("OK");
        assertSame(form, next(dlg));
        type(form, 7, "-5");
        dlg = next(form);
        assertEquals("Wrong Data", dlg.getTitle());
        press("OK");
        assertSame(form, next(dlg));
    }

    @Test
    public void infoShowsTheDescription() throws InterruptedException {
        List list = (List)current();
        list.setSelectedIndex(5, true);
        press("Info");
        Displayable dlg = next(list);
        assertEquals("Temperature", dlg.getTitle());
        assertEquals(ConvertorDisplayable.PROVIDERS[5].getInfo(),
            ((StringItem)((InfoDialog)dlg).get(0)).getText());
        press("OK");
        assertSame(list, next(dlg));
    }

    @Test
    public void closeReturnsToTheList() throws InterruptedException {
        Displayable list = current();
        ProviderInput form = open(0);
        type(form, 8, "1.5");
        press("Close");
        assertSame(list, next(form));
        // Close also strips every item from the form it leaves.
        assertEquals(0, form.size());
    }

    @Test
    public void exitEndsTheMidlet() throws InterruptedException {
        press("Exit");
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() != null; i++) {
            Thread.sleep(20);
        }
        assertNull(MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void formatCutsTheNumbers() throws InterruptedException {
        ProviderInput form = open(0);
        // 3 loses its ".0", 1/3 is cut to ten decimals, a long result stays within MAX_CHARS, and
        // a huge value keeps E notation with its mantissa cut to 15 significant digits.
        assertEquals("3", form.format(3));
        assertEquals("-0.5", form.format(-0.5));
        assertEquals("0.3333333333", form.format(1.0 / 3));
        assertTrue(form.format(12345678901.0 / 3).length() <= ProviderInput.MAX_CHARS);
        assertEquals("-1.23456789012345E25", form.format(-1.2345678901234567E25));
    }
}
