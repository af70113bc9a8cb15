package appkit.shared.core.config;

/**
 * One screen's ad settings from the config. Their fields belong to the ad network, which is not
 * rebuilt here (see AdManager), so nothing reads them.
 */
public class AdConfig {
}
