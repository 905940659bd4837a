package mivevan.tudor.convertor;

import java.util.Stack;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The main midlet class implements the traditional functions for creating,
 * starting and destroying the application, but also supports for modal and
 * temporary screens/views - {@link #closeScreen}, {@link #openScreen} etc.
 */
public class ConvertorMidlet extends MIDlet {
    /** Static reference to the current midlet instance */
    private static ConvertorMidlet instance;
    /** Initial displayable - the converter provider selection screen */
    private Displayable displayable = null;
    /** Maintains a stack containing previously opened screens */
    private Stack screens = new Stack();

    /** Creates a new ConvertorMidlet */
    public ConvertorMidlet() {
        // The static helpers reach the midlet through this field; they throw NullPointerException
        // before construction and after quitApp clears it.
        instance = this;
    }

    /** Creates the initial midlet screens */
    public void startApp() {
        // A new selection screen is built on every start and replaces the previous one.
        displayable = new ConvertorDisplayable();
        Display.getDisplay(this).setCurrent(displayable);
    }

    /** Notifies the midlet that it has been paused */
    public void pauseApp() {
        notifyPaused();
    }

    /** Cleanup - removes all screens */
    public void destroyApp(boolean unconditional) {
        // Every stacked screen is cleaned up before the current one.
        while (screens.size() > 0) {
            closeScreen((Displayable)screens.pop());
        }
        // After this, openScreen and closeCurrentScreen must not be called, because the stack is
        // gone.
        screens = null;
        closeScreen(displayable);
        displayable = null;
        notifyDestroyed();
    }

    /**
     * Removes the command listeners from the provided screen
     *
     * @param d The screen to remove the command listeners from
     */
    protected static void closeScreen(Displayable d) {
        // Only these two screen types have a cleanup step; any other screen is left as it is.
        if (d instanceof ConvertorDisplayable) {
            ((ConvertorDisplayable)d).cleanup();
            return;
        }
        if (d instanceof InfoDialog) {
            ((InfoDialog)d).cleanup();
            return;
        }
    }

    /**
     * Displays the provided screen and adds it to the displayable stack
     *
     * @param d The screen to display
     */
    public static void openScreen(Displayable d) {
        instance.internalOpenScreen(d);
    }

    /**
     * Adds the current view to the stack and displays the provided screen
     *
     * @param d The screen to display
     */
    protected void internalOpenScreen(Displayable d) {
        // The current screen is saved so closeCurrentScreen can return to it.
        screens.push(displayable);
        displayable = d;
        Display.getDisplay(this).setCurrent(displayable);
    }

    /** Closes the current screen */
    public static void closeCurrentScreen()  {
        instance.internalCloseCurrentScreen();
    }

    /**
     * The real function for the above method. The current screen is removed and
     * the first previously opened screen is being displayed at this time or
     * the application exits.
     */
    protected void internalCloseCurrentScreen()  {
        // An empty stack means the root screen is being closed, so the application quits.
        if (screens.size() == 0) {
            quitApp();
            return;
        }
        // The closing screen drops its listener before the previous screen is shown again.
        closeScreen(displayable);
        displayable = (Displayable)screens.pop();
        Display.getDisplay(this).setCurrent(displayable);
    }

    /**
     * Displays a modal dialog with the provided content and title
     *
     * @param title The message title
     * @param text The message text
     */
    public static void showMessage(String title, String text) {
        // Each message pushes a new dialog; closing it returns to the screen that was showing
        // before.
        openScreen(new InfoDialog(title, text));
    }

    /** Releases/destroys the application */
    public static void quitApp() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        // From here on, every static helper throws NullPointerException.
        instance = null;
        System.gc();
    }
}
