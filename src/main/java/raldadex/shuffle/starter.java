package raldadex.shuffle;

/**
 * The app's service module. Every module names it, but nothing starts or calls it, so it holds no subs.
 */
public class starter {
}
