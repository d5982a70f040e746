package fi.eldelin.fuugo.library.ui.sections;

/**
 * Row source: the metric, the metric plus one, or a setMaxRows() cap.
 */
public enum ViewPagerSectionLayout$RowCountPolicy {
    CONFIG_DEFINED, AUTO_ADJUST, USER_DEFINED_MAX_ROWS
}
