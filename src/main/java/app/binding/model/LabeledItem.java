/*
 * Describes an item with a title and an id. The nested helpers give fallback values.
 */
package app.binding.model;

public interface LabeledItem {
    String getTitle();
    Object getId();

    final class ItemDefaults {
        /**
         * Each helper ignores the item and returns an empty string.
         */
        public static Object defaultTitle(LabeledItem item) {
            return "";
        }
        public static Object defaultSubtitle(LabeledItem item) {
            return "";
        }
        public static Object defaultExtra(LabeledItem item) {
            return "";
        }
    }
}
