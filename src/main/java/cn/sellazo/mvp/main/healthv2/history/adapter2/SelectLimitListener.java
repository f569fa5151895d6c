/*
 * Callback the history adapter calls once exactly two records are selected.
 */
package cn.sellazo.mvp.main.healthv2.history.adapter2;

public interface SelectLimitListener {

	public void onTwoSelected();
}
