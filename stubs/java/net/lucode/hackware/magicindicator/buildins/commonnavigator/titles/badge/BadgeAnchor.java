// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor), written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Edge of the title text that a BadgeRule measures from. */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
