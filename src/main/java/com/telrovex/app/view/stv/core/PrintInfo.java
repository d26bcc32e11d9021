/*
 * Holds print settings for a label: paper type, direction, density, speed, copies, blanks and
 * offsets, each with a default value. clone is a shallow field copy, so the tip arrays and
 * arrayModel stay shared between a copy and its source.
 */
package com.telrovex.app.view.stv.core;

public class PrintInfo implements Cloneable
{
	/**
	 * Codes for PageType; GAP is the default.
	 */
	public static final int PAPER_TYPE_GAP = 1;
	public static final int PAPER_TYPE_CONTINUOUS = 2;
	public static final int PAPER_TYPE_HOLE = 3;
	public static final int PAPER_TYPE_BLACKMARK = 4;
	
	
	public int printCopies = 1;
	
	public int PageType = PAPER_TYPE_GAP;
	/**
	 * Label treats 0 as the unswapped layout in its margin and offset helpers; the default 1 takes
	 * the swapped branch.
	 */
	public int PrintDirect = 1;
	public int blankArea = 2;
	public int[] arrayModel = {};
	public int PrintQuantity = 2;
	public int PrintDestiny = 6;

	public String[] PrintDestinyTips = {"(最淡)", "", "", "(较淡)", "", "(正常)", "", "", "", "", "(较浓)", "", "", "", "(最浓)"};
	public String[] PrintDestinyTipsus={"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	public String[] PrintDestinyTipstw={"(最淡)", "", "", "(较淡)", "", "(正常)", "", "", "", "", "(较浓)", "", "", "", "(最浓)"};
	public int PrintSpeed = 3;
	public String[] PrintSpeedTips = {"(最慢)", "(较慢)", "(正常)", "(较快)", "(最快)"};
	public String[] PrintSpeedTipsus={"", "", "", "", ""};
	public String[] PrintSpeedTipstw={"(最慢)", "(较慢)", "(正常)", "(较快)", "(最快)"};
	public String series;//系列
	
	public float moveX;
	public float moveY;

	public int blankAreaMin;
	public int blankAreaMax;

	public int repeatCount = 1;
	public int cutPaper;
	public int ddStep;
	public float upLowBlankArea = 0F;
    public float leftRightBlank = 2F;//左右空白
	@Override
	public PrintInfo clone() throws CloneNotSupportedException {
		return (PrintInfo) super.clone();
	}
}
