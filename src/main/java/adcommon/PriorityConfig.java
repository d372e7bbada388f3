/*
 * The per-placement order that AdLoader uses in place of its global list.
 */
package adcommon;

/** The platform types a placement's ad is tried on, in order. swap: the first two take turns. */
public class PriorityConfig {
    public int[] types;
    public boolean swap;
}
