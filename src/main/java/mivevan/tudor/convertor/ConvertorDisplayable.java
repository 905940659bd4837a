package mivevan.tudor.convertor;

import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import mivevan.tudor.convertor.provider.AngleConvertor;
import mivevan.tudor.convertor.provider.AreaConvertor;
import mivevan.tudor.convertor.provider.AstronomicConvertor;
import mivevan.tudor.convertor.provider.ConvertProvider;
import mivevan.tudor.convertor.provider.DistanceConvertor;
import mivevan.tudor.convertor.provider.EnergyConvertor;
import mivevan.tudor.convertor.provider.FrequencyConvertor;
import mivevan.tudor.convertor.provider.PressureConvertor;
import mivevan.tudor.convertor.provider.SpeedConvertor;
import mivevan.tudor.convertor.provider.TemperatureConvertor;
import mivevan.tudor.convertor.provider.VolumeConvertor;
import mivevan.tudor.convertor.provider.WeightConvertor;

/**
 * This class allows the user to select a converter to be used. To do
 * this, simply select the displayed list item associated with a delivered
 * conversion utililty. ConvertorMidlet calls {@link #cleanup} from its
 * {@link ConvertorMidlet#closeScreen} function when this screen is closed.
 * To add a new converter, define a new
 * {@link ConvertProvider} implementation class and add it to
 * {@link #PROVIDERS}. Also make sure to provide all icons in the img/ folder.
 *
 * @see ConvertProvider
 * @see ConvertProviderAdapter
 */
public class ConvertorDisplayable extends List implements CommandListener {
    /** Registered ConvertProvider implementations */
    public final static ConvertProvider[] PROVIDERS = {
        new DistanceConvertor(), new AreaConvertor(), new VolumeConvertor(),
        new WeightConvertor(), new SpeedConvertor(),
        new TemperatureConvertor(), new AngleConvertor(),
        new AstronomicConvertor(), new PressureConvertor(),
        new EnergyConvertor(), new FrequencyConvertor()
    };
    /** The select command */
    private Command cmdSelect = new Command("Select", Command.ITEM, 1);
    /** The info command */
    private Command cmdInfo = new Command("Info", Command.ITEM, 2);
    /** The image to show as default tab icon */
    private Image defaultImage;
    /** The input dialog used for entering input values */
    private ProviderInput inputDlg = new ProviderInput();

    /**
     * Creates a new ConvertorDisplayable
     */
    public ConvertorDisplayable() {
        // IMPLICIT lists fire the select command as soon as an item is chosen, so picking a
        // converter needs no extra key press.
        super("Convertor App by Dana", Choice.IMPLICIT);
        try {
            defaultImage = Image.createImage("/img/convertor.png");
        } catch (IOException e) {
            // With no default icon, providers without their own image are listed with no icon at
            // all.
            defaultImage = null;
        }
        // Must run after defaultImage is loaded, because providers without an image fall back to
        // it.
        scanProviders();
        addCommand(new Command("Exit", Command.EXIT, 10));
        addCommand(cmdSelect);
        addCommand(cmdInfo);
        // Makes an implicit selection deliver cmdSelect to commandAction, so it follows the same
        // path as the Select command.
        setSelectCommand(cmdSelect);
        setCommandListener(this);
    }

    /** Scans available {@link #PROVIDERS} and adds these to the list */
    protected void scanProviders() {
        // Clearing first keeps a repeated scan from duplicating entries; list index i must stay
        // equal to PROVIDERS index i.
        deleteAll();//remove previous items
        for (int i = 0; i < PROVIDERS.length; i++) {
            Image img = PROVIDERS[i].getImage();
            if (img == null) {
                img = defaultImage;
            }
            append(PROVIDERS[i].getName(), img);
        }
    }

    /** Removes this screen from the command listeners list */
    protected void cleanup() {
        setCommandListener(null);
    }

    /**
     * Retrieves the currently selected provider or null if no list item is
     * currently selected
     *
     * @return A ConvertProvider definition or null
     */
    protected ConvertProvider getSelectedProvider() {
        // The index is -1 when nothing is selected, for example on an empty list.
        if (getSelectedIndex() == -1) {
            return null;
        }
        // Valid only because scanProviders appends the providers in array order.
        return PROVIDERS[getSelectedIndex()];
    }

    /** {@inheritDoc} */
    public void commandAction(Command c, Displayable d) {
        // Events for other screens are ignored.
        if (d != this) {
            return;
        }
        // This is the root screen, so leaving it ends the whole application rather than going
        // back.
        if (c.getCommandType() == Command.EXIT ||
                c.getCommandType() == Command.CANCEL ||
                c.getCommandType() == Command.BACK) {
            ConvertorMidlet.quitApp();//quit the application
            return;
        }
        ConvertProvider provider = getSelectedProvider();
        // A platform OK command is handled the same as Select.
        if (c.getCommandType() == Command.OK || c == cmdSelect) {
            if (provider == null) {
                return;
            }
            // One ProviderInput is reused for every provider; setProvider rebuilds its fields for
            // the chosen one.
            inputDlg.setProvider(provider);
            ConvertorMidlet.openScreen(inputDlg);
        }
        if (c == cmdInfo) {
            if (provider == null) {
                return;
            }
            ConvertorMidlet.showMessage(provider.getName(),
                provider.getInfo());
        }
    }
}
