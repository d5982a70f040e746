/*
 * Default MetricFactory whose getMetric hands every call straight to the shared static buildMetric
 * and adds no behaviour of its own, while toString returns a fixed label.
 */
package fi.eldelin.fuugo.library.ui.face;

import android.content.Context;

import fi.eldelin.fuugo.template.api.homescreen.Rules;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;

final class DefaultMetricFactory extends MetricFactory {

	@Override
	public Metric getMetric(Context context, LayoutCompositionId appearance, Rules rules) {
		return buildMetric(context, appearance, rules);
	}

	@Override
	public String toString() {
		return "MetricFactory@default";
	}

}
