package appkit.shared.core.screens;

/**
 * One tip's text, kept under its title.
 */
public class TipContent {
    public String text;
}
