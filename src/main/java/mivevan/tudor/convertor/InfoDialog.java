package mivevan.tudor.convertor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * This class displays a generic modal dialog
 */
public class InfoDialog extends Form implements CommandListener {
    /**
     * Creates a new InfoDialog with the provided title and content
     *
     * @param title The dialog title text
     * @param content The dialog content text
     */
    public InfoDialog(String title, String content) {
        super(title);
        // The text is added as a single string item under the title.
        append(content);
        addCommand(new Command("OK", Command.OK, 1));
        setCommandListener(this);
    }

    /** {@inheritDoc} */
    public void commandAction(Command c, Displayable d) {
        // Events for other screens are ignored.
        if (d != this) {
            return;
        }
        // OK, Back and Cancel all close the dialog and go back to the screen that opened it.
        if (c.getCommandType() == Command.OK ||
                c.getCommandType() == Command.BACK ||
                c.getCommandType() == Command.CANCEL) {
            //close this dialog
            ConvertorMidlet.closeCurrentScreen();
        }
    }

    /** Removes this screen from the command listeners list */
    public void cleanup() {
        // Called from ConvertorMidlet.closeScreen when this dialog is closed.
        setCommandListener(null);
    }
}
