/*
 * Builds an ordered list of named integer weights, one per ad source, keeping only the sources
 * whose weight is positive; callers read it through getList.
 */
package com.q71.q71imageshome.q71_ad_pkg;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ChapingAdsForFinishRatio {

	private List<Pair<String, Integer>> mList = null ;
	public List<Pair<String, Integer>> getList() {return mList;}

	public ChapingAdsForFinishRatio(int gdtRatio, int kslmRatio, int csjRatio) {
		Pair<String, Integer> gdt = new Pair<>("GDT", gdtRatio);
		Pair<String, Integer> kslm = new Pair<>("KSLM", kslmRatio);
		Pair<String, Integer> csj = new Pair<>("CSJ", csjRatio);
		mList = new ArrayList<>();
		// A weight of zero or less drops its entry, and the order is always GDT, KSLM, CSJ. With
		// weights 0, 3, 0 the list holds only KSLM with 3; all zeros leave it empty but not null.
		if (gdt.second > 0) {
			mList.add(gdt);
		}
		if (kslm.second > 0) {
			mList.add(kslm);
		}
		if (csj.second > 0) {
			mList.add(csj);
		}
	}

	public ChapingAdsForFinishRatio() {
		//不指定权值的时候, 仅展示广点通和快手联盟广告;
		Pair<String, Integer> gdt = new Pair<>("GDT", 1);
		Pair<String, Integer> kslm = new Pair<>("KSLM", 1);
		Pair<String, Integer> csj = new Pair<>("CSJ", 0);
		mList = new ArrayList<>();
		if (gdt.second > 0) {
			mList.add(gdt);
		}
		if (kslm.second > 0) {
			mList.add(kslm);
		}
		if (csj.second > 0) {
			mList.add(csj);
		}
	}
}
