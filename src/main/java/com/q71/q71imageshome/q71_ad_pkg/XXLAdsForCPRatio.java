/*
 * Collects name and weight pairs for three ad sources into a list, leaving out every source whose
 * weight is zero or negative.
 */
package com.q71.q71imageshome.q71_ad_pkg;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class XXLAdsForCPRatio {

	private List<Pair<String, Integer>> mList = null ;
	public List<Pair<String, Integer>> getList() {return mList;}

	public XXLAdsForCPRatio(int gdtRatio, int kslmRatio, int csjRatio) {
		Pair<String, Integer> gdt = new Pair<>("GDT", gdtRatio);
		Pair<String, Integer> kslm = new Pair<>("KSLM", kslmRatio);
		Pair<String, Integer> csj = new Pair<>("CSJ", csjRatio);
		mList = new ArrayList<>();
		// Because each check adds in turn, the list order is always GDT, KSLM, CSJ. Weights 1, 1,
		// 0 give two entries, and 0, 0, 0 gives an empty list.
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

	public XXLAdsForCPRatio() {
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
