package charts.style;

/**
 * Base of the options each plot type takes.
 */
public class BaseOptions {
}
