/*
 * Builds fixed grids of tag codes as nested lists: the outer list holds columns, each column holds
 * rows, and each cell is a TagInfo whose tag list carries one or more codes, some of them an empty
 * string. Four builders write their grids out cell by cell. They give 17 columns of 8 rows, 17 of
 * 8, 17 of 7 and 13 of 6, and the SUV builder returns the first of these again. The getOrigin
 * methods pass a grid to toOrigin, which turns it into one string per row, with ";" between cells
 * and "," between a cell's tags. No field or state is shared, since every call builds new lists
 * from scratch, so calls may come in any order and callers may change what they get back.
 */
package base.lib.widget.circlecar.data;

import base.lib.widget.circlecar.bean.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class has no fields. Within a grid, position comes only from the
 * order of add calls: the n-th column added is datas.get(n), and the n-th cell added to a column
 * is its row n. Reordering or dropping an add shifts every later cell, and with it the matching
 * ";" part in the strings toOrigin builds.
 */
public class TagDataUtils {

	/**
	 * Builds 17 columns of exactly 8 cells each, so each call makes 136 TagInfo objects. Columns
	 * 0, 1, 15 and 16 have empty-string cells at their top or bottom, while columns 2 to 14 carry
	 * a code in every row. Where a column moves from one code to the next, the cell between them
	 * often holds both. For example, row 1 of column 2 holds A07 and A05, between the A07 of row 0
	 * and the A05 of row 2.
	 */
	public static List<List<TagInfo>> getThreeCarTagDatas() {
		// datas gains one entry per datas.add call below, in call order, and nothing else is added
		// to it, so its size is 17 when the method returns.
		List<List<TagInfo>> datas = new ArrayList<>();

		// Cell variables follow the pattern row plus row index plus column index, with the column
		// index left off in column 0. So row110 is row 1 of column 10 and row011 is row 0 of
		// column 11. The names only help reading, because a cell's place comes from the order of
		// the colum.add calls.
		List<TagInfo> colum0 = new ArrayList<>();

		TagInfo row0 = new TagInfo();
		// A cell's tags are set by adding to the list that getTags returns, so the grid sees them
		// only if that is the list the TagInfo keeps. Adding "" still gives the cell one tag, so
		// getTags().size() is 1 here. toOrigin writes nothing for it, which leaves an empty part
		// between two ";".
		row0.getTags().add("");
		colum0.add(row0);

		TagInfo row1 = new TagInfo();
		row1.getTags().add("");
		colum0.add(row1);

		TagInfo row2 = new TagInfo();
		// Rows 2 to 5 of column 0 carry A01, while rows 0, 1, 6 and 7 carry only the empty tag. A
		// run of equal codes down a column is built from separate TagInfo objects, one per row, so
		// each cell can be edited alone.
		row2.getTags().add("A01");
		colum0.add(row2);

		TagInfo row3 = new TagInfo();
		row3.getTags().add("A01");
		colum0.add(row3);

		TagInfo row4 = new TagInfo();
		row4.getTags().add("A01");
		colum0.add(row4);

		TagInfo row5 = new TagInfo();
		row5.getTags().add("A01");
		colum0.add(row5);

		TagInfo row6 = new TagInfo();
		row6.getTags().add("");
		colum0.add(row6);

		TagInfo row7 = new TagInfo();
		row7.getTags().add("");
		colum0.add(row7);

		// Column 0 has to be added first, because datas.get(0) returns it and toOrigin writes its
		// cells as the first ";" part of each row string.
		datas.add(colum0);

		List<TagInfo> colum1 = new ArrayList<>();

		TagInfo row01 = new TagInfo();
		row01.getTags().add("");
		colum1.add(row01);

		TagInfo row11 = new TagInfo();
		// Row 1 of column 1 holds A03 alone, rows 2 to 5 hold A01 and A05 together, and row 6
		// holds A02. This column has empty tags only in rows 0 and 7.
		row11.getTags().add("A03");
		colum1.add(row11);

		TagInfo row21 = new TagInfo();
		// Two add calls give this cell two tags in the order written, so toOrigin writes it as
		// "A01,A05". Swapping the calls swaps them in the string.
		row21.getTags().add("A01");
		row21.getTags().add("A05");
		colum1.add(row21);

		TagInfo row31 = new TagInfo();
		row31.getTags().add("A01");
		row31.getTags().add("A05");
		colum1.add(row31);

		TagInfo row41 = new TagInfo();
		row41.getTags().add("A01");
		row41.getTags().add("A05");
		colum1.add(row41);


		TagInfo row51 = new TagInfo();
		row51.getTags().add("A01");
		row51.getTags().add("A05");
		colum1.add(row51);

		TagInfo row61 = new TagInfo();
		row61.getTags().add("A02");
		colum1.add(row61);

		TagInfo row71 = new TagInfo();
		row71.getTags().add("");
		colum1.add(row71);

		datas.add(colum1);

		List<TagInfo> colum2 = new ArrayList<>();

		// Column 2 is the first column with a code in every one of its 8 rows.
		TagInfo row02 = new TagInfo();
		row02.getTags().add("A07");
		colum2.add(row02);

		TagInfo row12 = new TagInfo();
		row12.getTags().add("A07");
		row12.getTags().add("A05");
		colum2.add(row12);

		TagInfo row22 = new TagInfo();
		row22.getTags().add("A05");
		colum2.add(row22);

		// Rows 3 and 4 hold A04 with A05, and A05 stands alone in rows 2, 5 and 6. Columns 2 and 3
		// share this middle but differ at the end: column 2 puts A05 with A06 in row 7, while
		// column 3 does so in row 6 and leaves A06 alone in row 7.
		TagInfo row32 = new TagInfo();
		row32.getTags().add("A04");
		row32.getTags().add("A05");
		colum2.add(row32);

		TagInfo row42 = new TagInfo();
		row42.getTags().add("A04");
		row42.getTags().add("A05");
		colum2.add(row42);

		TagInfo row52 = new TagInfo();
		row52.getTags().add("A05");
		colum2.add(row52);

		TagInfo row62 = new TagInfo();
		row62.getTags().add("A05");
		colum2.add(row62);

		TagInfo row72 = new TagInfo();
		row72.getTags().add("A05");
		row72.getTags().add("A06");
		colum2.add(row72);

		datas.add(colum2);

		List<TagInfo> colum3 = new ArrayList<>();

		TagInfo row03 = new TagInfo();
		row03.getTags().add("A07");
		colum3.add(row03);

		TagInfo row13 = new TagInfo();
		row13.getTags().add("A07");
		row13.getTags().add("A05");
		colum3.add(row13);

		TagInfo row23 = new TagInfo();
		row23.getTags().add("A05");
		colum3.add(row23);

		TagInfo row33 = new TagInfo();
		row33.getTags().add("A04");
		row33.getTags().add("A05");
		colum3.add(row33);

		TagInfo row43 = new TagInfo();
		row43.getTags().add("A04");
		row43.getTags().add("A05");
		colum3.add(row43);

		TagInfo row53 = new TagInfo();
		row53.getTags().add("A05");
		colum3.add(row53);

		TagInfo row63 = new TagInfo();
		row63.getTags().add("A05");
		row63.getTags().add("A06");
		colum3.add(row63);

		TagInfo row73 = new TagInfo();
		row73.getTags().add("A06");
		colum3.add(row73);

		datas.add(colum3);

		List<TagInfo> colum4 = new ArrayList<>();

		// Column 4 runs A07 in row 0, A07 with A08 in row 1, A08 alone in rows 2 to 5, A08 with
		// A06 in row 6, and A06 in row 7.
		TagInfo row04 = new TagInfo();
		row04.getTags().add("A07");
		colum4.add(row04);

		TagInfo row14 = new TagInfo();
		row14.getTags().add("A07");
		row14.getTags().add("A08");
		colum4.add(row14);

		TagInfo row24 = new TagInfo();
		row24.getTags().add("A08");
		colum4.add(row24);

		TagInfo row34 = new TagInfo();
		row34.getTags().add("A08");
		colum4.add(row34);

		TagInfo row44 = new TagInfo();
		row44.getTags().add("A08");
		colum4.add(row44);

		TagInfo row54 = new TagInfo();
		row54.getTags().add("A08");
		colum4.add(row54);

		TagInfo row64 = new TagInfo();
		row64.getTags().add("A08");
		row64.getTags().add("A06");
		colum4.add(row64);

		TagInfo row74 = new TagInfo();
		row74.getTags().add("A06");
		colum4.add(row74);

		datas.add(colum4);

		List<TagInfo> colum5 = new ArrayList<>();

		TagInfo row05 = new TagInfo();
		row05.getTags().add("A07");
		colum5.add(row05);

		TagInfo row15 = new TagInfo();
		row15.getTags().add("A09");
		colum5.add(row15);

		TagInfo row25 = new TagInfo();
		row25.getTags().add("A09");
		colum5.add(row25);

		TagInfo row35 = new TagInfo();
		row35.getTags().add("A09");
		colum5.add(row35);

		TagInfo row45 = new TagInfo();
		row45.getTags().add("A09");
		colum5.add(row45);

		TagInfo row55 = new TagInfo();
		row55.getTags().add("A09");
		colum5.add(row55);

		TagInfo row65 = new TagInfo();
		row65.getTags().add("A09");
		colum5.add(row65);

		TagInfo row75 = new TagInfo();
		// This is one of three cells in this grid with three tags; the other two are rows 1 and 6
		// of column 15. toOrigin writes it as "A06,A09,A11".
		row75.getTags().add("A06");
		row75.getTags().add("A09");
		row75.getTags().add("A11");
		colum5.add(row75);

		datas.add(colum5);

		List<TagInfo> colum6 = new ArrayList<>();

		TagInfo row06 = new TagInfo();
		// Column 6 starts with A10, while column 5 starts with A07. Both carry A09 in rows 2 to 5.
		row06.getTags().add("A10");
		colum6.add(row06);

		TagInfo row16 = new TagInfo();
		row16.getTags().add("A09");
		row16.getTags().add("A13");
		colum6.add(row16);

		TagInfo row26 = new TagInfo();
		row26.getTags().add("A09");
		colum6.add(row26);

		TagInfo row36 = new TagInfo();
		row36.getTags().add("A09");
		colum6.add(row36);

		TagInfo row46 = new TagInfo();
		row46.getTags().add("A09");
		colum6.add(row46);

		TagInfo row56 = new TagInfo();
		row56.getTags().add("A09");
		colum6.add(row56);

		TagInfo row66 = new TagInfo();
		row66.getTags().add("A09");
		row66.getTags().add("A12");
		colum6.add(row66);

		TagInfo row76 = new TagInfo();
		row76.getTags().add("A11");
		colum6.add(row76);

		datas.add(colum6);

		List<TagInfo> colum7 = new ArrayList<>();

		TagInfo row07 = new TagInfo();
		// Columns 7 and 8 get the same codes row for row, as do columns 10, 11 and 12, and columns
		// 13 and 14. Each column still gets its own list and TagInfo objects, so changing one
		// column's cells leaves its twin unchanged.
		row07.getTags().add("A13");
		colum7.add(row07);

		TagInfo row17 = new TagInfo();
		row17.getTags().add("A13");
		colum7.add(row17);

		TagInfo row27 = new TagInfo();
		row27.getTags().add("A14");
		colum7.add(row27);

		TagInfo row37 = new TagInfo();
		row37.getTags().add("A14");
		colum7.add(row37);

		TagInfo row47 = new TagInfo();
		row47.getTags().add("A14");
		colum7.add(row47);

		TagInfo row57 = new TagInfo();
		row57.getTags().add("A14");
		colum7.add(row57);

		TagInfo row67 = new TagInfo();
		row67.getTags().add("A12");
		colum7.add(row67);

		TagInfo row77 = new TagInfo();
		row77.getTags().add("A12");
		colum7.add(row77);

		datas.add(colum7);

		List<TagInfo> colum8 = new ArrayList<>();

		TagInfo row08 = new TagInfo();
		row08.getTags().add("A13");
		colum8.add(row08);

		TagInfo row18 = new TagInfo();
		row18.getTags().add("A13");
		colum8.add(row18);

		TagInfo row28 = new TagInfo();
		row28.getTags().add("A14");
		colum8.add(row28);

		TagInfo row38 = new TagInfo();
		row38.getTags().add("A14");
		colum8.add(row38);

		TagInfo row48 = new TagInfo();
		row48.getTags().add("A14");
		colum8.add(row48);

		TagInfo row58 = new TagInfo();
		row58.getTags().add("A14");
		colum8.add(row58);

		TagInfo row68 = new TagInfo();
		row68.getTags().add("A12");
		colum8.add(row68);

		TagInfo row78 = new TagInfo();
		row78.getTags().add("A12");
		colum8.add(row78);

		datas.add(colum8);

		List<TagInfo> colum9 = new ArrayList<>();

		TagInfo row09 = new TagInfo();
		// Column 9 pairs the codes of its neighbours. Rows 0 and 1 hold A13 with A16, and rows 6
		// and 7 hold A12 with A15, between column 8's A13 and A12 and column 10's A16 and A15.
		row09.getTags().add("A13");
		row09.getTags().add("A16");
		colum9.add(row09);

		TagInfo row19 = new TagInfo();
		row19.getTags().add("A13");
		row19.getTags().add("A16");
		colum9.add(row19);

		TagInfo row29 = new TagInfo();
		row29.getTags().add("A14");
		colum9.add(row29);

		TagInfo row39 = new TagInfo();
		row39.getTags().add("A14");
		colum9.add(row39);

		TagInfo row49 = new TagInfo();
		row49.getTags().add("A14");
		colum9.add(row49);

		TagInfo row59 = new TagInfo();
		row59.getTags().add("A14");
		colum9.add(row59);

		TagInfo row69 = new TagInfo();
		row69.getTags().add("A12");
		row69.getTags().add("A15");
		colum9.add(row69);

		TagInfo row79 = new TagInfo();
		row79.getTags().add("A12");
		row79.getTags().add("A15");
		colum9.add(row79);

		datas.add(colum9);

		List<TagInfo> colum10 = new ArrayList<>();

		TagInfo row010 = new TagInfo();
		row010.getTags().add("A16");
		colum10.add(row010);

		TagInfo row110 = new TagInfo();
		row110.getTags().add("A16");
		colum10.add(row110);

		TagInfo row210 = new TagInfo();
		row210.getTags().add("A14");
		colum10.add(row210);

		TagInfo row310 = new TagInfo();
		row310.getTags().add("A14");
		colum10.add(row310);

		TagInfo row410 = new TagInfo();
		row410.getTags().add("A14");
		colum10.add(row410);

		TagInfo row510 = new TagInfo();
		row510.getTags().add("A14");
		colum10.add(row510);

		TagInfo row610 = new TagInfo();
		row610.getTags().add("A15");
		colum10.add(row610);

		TagInfo row710 = new TagInfo();
		row710.getTags().add("A15");
		colum10.add(row710);

		datas.add(colum10);

		List<TagInfo> colum11 = new ArrayList<>();

		TagInfo row011 = new TagInfo();
		row011.getTags().add("A16");
		colum11.add(row011);

		TagInfo row111 = new TagInfo();
		row111.getTags().add("A16");
		colum11.add(row111);

		TagInfo row211 = new TagInfo();
		row211.getTags().add("A14");
		colum11.add(row211);

		TagInfo row311 = new TagInfo();
		row311.getTags().add("A14");
		colum11.add(row311);

		TagInfo row411 = new TagInfo();
		row411.getTags().add("A14");
		colum11.add(row411);

		TagInfo row511 = new TagInfo();
		row511.getTags().add("A14");
		colum11.add(row511);

		TagInfo row611 = new TagInfo();
		row611.getTags().add("A15");
		colum11.add(row611);

		TagInfo row711 = new TagInfo();
		row711.getTags().add("A15");
		colum11.add(row711);

		datas.add(colum11);

		List<TagInfo> colum12 = new ArrayList<>();

		TagInfo row012 = new TagInfo();
		row012.getTags().add("A16");
		colum12.add(row012);

		TagInfo row112 = new TagInfo();
		row112.getTags().add("A16");
		colum12.add(row112);

		TagInfo row212 = new TagInfo();
		row212.getTags().add("A14");
		colum12.add(row212);

		TagInfo row312 = new TagInfo();
		row312.getTags().add("A14");
		colum12.add(row312);

		TagInfo row412 = new TagInfo();
		row412.getTags().add("A14");
		colum12.add(row412);

		TagInfo row512 = new TagInfo();
		row512.getTags().add("A14");
		colum12.add(row512);

		TagInfo row612 = new TagInfo();
		row612.getTags().add("A15");
		colum12.add(row612);

		TagInfo row712 = new TagInfo();
		row712.getTags().add("A15");
		colum12.add(row712);

		datas.add(colum12);

		List<TagInfo> colum13 = new ArrayList<>();

		TagInfo row013 = new TagInfo();
		row013.getTags().add("A18");
		colum13.add(row013);

		TagInfo row113 = new TagInfo();
		row113.getTags().add("A18");
		colum13.add(row113);

		TagInfo row213 = new TagInfo();
		row213.getTags().add("A19");
		colum13.add(row213);

		TagInfo row313 = new TagInfo();
		row313.getTags().add("A19");
		colum13.add(row313);

		TagInfo row413 = new TagInfo();
		row413.getTags().add("A19");
		colum13.add(row413);

		TagInfo row513 = new TagInfo();
		row513.getTags().add("A19");
		colum13.add(row513);

		TagInfo row613 = new TagInfo();
		row613.getTags().add("A17");
		colum13.add(row613);

		TagInfo row713 = new TagInfo();
		row713.getTags().add("A17");
		colum13.add(row713);

		datas.add(colum13);

		List<TagInfo> colum14 = new ArrayList<>();

		TagInfo row014 = new TagInfo();
		row014.getTags().add("A18");
		colum14.add(row014);

		TagInfo row114 = new TagInfo();
		row114.getTags().add("A18");
		colum14.add(row114);

		TagInfo row214 = new TagInfo();
		row214.getTags().add("A19");
		colum14.add(row214);

		TagInfo row314 = new TagInfo();
		row314.getTags().add("A19");
		colum14.add(row314);

		TagInfo row414 = new TagInfo();
		row414.getTags().add("A19");
		colum14.add(row414);

		TagInfo row514 = new TagInfo();
		row514.getTags().add("A19");
		colum14.add(row514);

		TagInfo row614 = new TagInfo();
		row614.getTags().add("A17");
		colum14.add(row614);

		TagInfo row714 = new TagInfo();
		row714.getTags().add("A17");
		colum14.add(row714);

		datas.add(colum14);

		List<TagInfo> colum15 = new ArrayList<>();

		TagInfo row015 = new TagInfo();
		// Column 15 keeps empty tags in rows 0 and 7. Each of rows 1 to 6 carries A30 as its last
		// tag, after one or two other codes.
		row015.getTags().add("");
		colum15.add(row015);

		TagInfo row115 = new TagInfo();
		row115.getTags().add("A18");
		row115.getTags().add("A22");
		row115.getTags().add("A30");
		colum15.add(row115);

		TagInfo row215 = new TagInfo();
		row215.getTags().add("A19");
		row215.getTags().add("A30");
		colum15.add(row215);

		TagInfo row315 = new TagInfo();
		row315.getTags().add("A19");
		row315.getTags().add("A30");
		colum15.add(row315);

		TagInfo row415 = new TagInfo();
		row415.getTags().add("A19");
		row415.getTags().add("A30");
		colum15.add(row415);

		TagInfo row515 = new TagInfo();
		row515.getTags().add("A19");
		row515.getTags().add("A30");
		colum15.add(row515);

		TagInfo row615 = new TagInfo();
		row615.getTags().add("A17");
		row615.getTags().add("A21");
		row615.getTags().add("A30");
		colum15.add(row615);

		TagInfo row715 = new TagInfo();
		row715.getTags().add("");
		colum15.add(row715);

		datas.add(colum15);

		List<TagInfo> colum16 = new ArrayList<>();

		TagInfo row016 = new TagInfo();
		// Column 16 also has empty tags in rows 0 and 7. A30 appears only in rows 2 to 5, after
		// A20, with A22 alone in row 1 and A21 alone in row 6.
		row016.getTags().add("");
		colum16.add(row016);

		TagInfo row116 = new TagInfo();
		row116.getTags().add("A22");
		colum16.add(row116);

		TagInfo row216 = new TagInfo();
		row216.getTags().add("A20");
		row216.getTags().add("A30");
		colum16.add(row216);

		TagInfo row316 = new TagInfo();
		row316.getTags().add("A20");
		row316.getTags().add("A30");
		colum16.add(row316);

		TagInfo row416 = new TagInfo();
		row416.getTags().add("A20");
		row416.getTags().add("A30");
		colum16.add(row416);

		TagInfo row516 = new TagInfo();
		row516.getTags().add("A20");
		row516.getTags().add("A30");
		colum16.add(row516);

		TagInfo row616 = new TagInfo();
		row616.getTags().add("A21");
		colum16.add(row616);

		TagInfo row716 = new TagInfo();
		row716.getTags().add("");
		colum16.add(row716);

		datas.add(colum16);

		// The returned lists are new on each call and are not kept anywhere in the class, so the
		// caller may change them freely. getSuvCarTagDatas returns this result directly, and
		// getOrigin1 flattens it.
		return datas;
	}

	/**
	 * Builds the same 17 by 8 shape as getThreeCarTagDatas, so a column and row index point at the
	 * same slot in both grids, but the codes differ in many cells. For example, row 6 of column 0
	 * holds A01 here and only an empty tag there. Empty tags appear only in rows 0, 1 and 7 of
	 * column 0 and in row 0 of columns 1, 14, 15 and 16.
	 */
	public static List<List<TagInfo>> getTwoCarTagDatas() {
		List<List<TagInfo>> datas = new ArrayList<>();

		List<TagInfo> colum0 = new ArrayList<>();

		TagInfo row0 = new TagInfo();
		row0.getTags().add("");
		colum0.add(row0);

		TagInfo row1 = new TagInfo();
		row1.getTags().add("");
		colum0.add(row1);

		TagInfo row2 = new TagInfo();
		row2.getTags().add("A01");
		colum0.add(row2);

		TagInfo row3 = new TagInfo();
		row3.getTags().add("A01");
		colum0.add(row3);

		TagInfo row4 = new TagInfo();
		row4.getTags().add("A01");
		colum0.add(row4);

		TagInfo row5 = new TagInfo();
		row5.getTags().add("A01");
		colum0.add(row5);

		TagInfo row6 = new TagInfo();
		row6.getTags().add("A01");
		colum0.add(row6);

		TagInfo row7 = new TagInfo();
		row7.getTags().add("");
		colum0.add(row7);

		datas.add(colum0);

		List<TagInfo> colum1 = new ArrayList<>();

		TagInfo row01 = new TagInfo();
		row01.getTags().add("");
		colum1.add(row01);

		TagInfo row11 = new TagInfo();
		row11.getTags().add("A03");
		colum1.add(row11);

		// This cell takes three tags, A01, A03 and A05, where the same slot in the three-box grid
		// takes two. toOrigin writes them as "A01,A03,A05".
		TagInfo row21 = new TagInfo();
		row21.getTags().add("A01");
		row21.getTags().add("A03");
		row21.getTags().add("A05");
		colum1.add(row21);

		TagInfo row31 = new TagInfo();
		row31.getTags().add("A01");
		row31.getTags().add("A05");
		colum1.add(row31);

		TagInfo row41 = new TagInfo();
		row41.getTags().add("A01");
		row41.getTags().add("A05");
		colum1.add(row41);

		TagInfo row51 = new TagInfo();
		row51.getTags().add("A01");
		row51.getTags().add("A05");
		colum1.add(row51);


		TagInfo row61 = new TagInfo();
		row61.getTags().add("A02");
		row61.getTags().add("A05");
		colum1.add(row61);

		TagInfo row71 = new TagInfo();
		// Row 7 of column 1 holds A02 here, while the matching cell of getThreeCarTagDatas holds
		// only an empty tag.
		row71.getTags().add("A02");
		colum1.add(row71);

		datas.add(colum1);

		List<TagInfo> colum2 = new ArrayList<>();

		TagInfo row02 = new TagInfo();
		row02.getTags().add("A07");
		colum2.add(row02);

		TagInfo row12 = new TagInfo();
		// Tags keep the order they were added in and are not sorted. This cell gives
		// "A03,A05,A07", while row 1 of column 3 below is written with A07 first and gives
		// "A07,A05".
		row12.getTags().add("A03");
		row12.getTags().add("A05");
		row12.getTags().add("A07");
		colum2.add(row12);

		TagInfo row22 = new TagInfo();
		row22.getTags().add("A05");
		colum2.add(row22);

		TagInfo row32 = new TagInfo();
		row32.getTags().add("A04");
		row32.getTags().add("A05");
		colum2.add(row32);

		TagInfo row42 = new TagInfo();
		row42.getTags().add("A04");
		row42.getTags().add("A05");
		colum2.add(row42);

		TagInfo row52 = new TagInfo();
		row52.getTags().add("A04");
		row52.getTags().add("A05");
		colum2.add(row52);

		TagInfo row62 = new TagInfo();
		row62.getTags().add("A02");
		row62.getTags().add("A05");
		colum2.add(row62);

		TagInfo row72 = new TagInfo();
		row72.getTags().add("A02");
		row72.getTags().add("A06");
		colum2.add(row72);

		datas.add(colum2);

		List<TagInfo> colum3 = new ArrayList<>();

		TagInfo row03 = new TagInfo();
		row03.getTags().add("A07");
		colum3.add(row03);

		TagInfo row13 = new TagInfo();
		row13.getTags().add("A07");
		row13.getTags().add("A05");
		colum3.add(row13);

		TagInfo row23 = new TagInfo();
		row23.getTags().add("A05");
		colum3.add(row23);

		TagInfo row33 = new TagInfo();
		row33.getTags().add("A04");
		row33.getTags().add("A05");
		colum3.add(row33);

		TagInfo row43 = new TagInfo();
		row43.getTags().add("A04");
		row43.getTags().add("A05");
		colum3.add(row43);

		TagInfo row53 = new TagInfo();
		row53.getTags().add("A04");
		row53.getTags().add("A05");
		colum3.add(row53);

		TagInfo row63 = new TagInfo();
		row63.getTags().add("A05");
		colum3.add(row63);

		TagInfo row73 = new TagInfo();
		row73.getTags().add("A06");
		colum3.add(row73);

		datas.add(colum3);

		List<TagInfo> colum4 = new ArrayList<>();

		TagInfo row04 = new TagInfo();
		// Column 4 here has A07 in row 0 only and A08 alone in rows 1 to 6, with no cell holding
		// both. Column 4 of the three-box grid, by contrast, mixes them in row 1.
		row04.getTags().add("A07");
		colum4.add(row04);

		TagInfo row14 = new TagInfo();
		row14.getTags().add("A08");
		colum4.add(row14);

		TagInfo row24 = new TagInfo();
		row24.getTags().add("A08");
		colum4.add(row24);

		TagInfo row34 = new TagInfo();
		row34.getTags().add("A08");
		colum4.add(row34);

		TagInfo row44 = new TagInfo();
		row44.getTags().add("A08");
		colum4.add(row44);

		TagInfo row54 = new TagInfo();
		row54.getTags().add("A08");
		colum4.add(row54);

		TagInfo row64 = new TagInfo();
		row64.getTags().add("A08");
		colum4.add(row64);

		TagInfo row74 = new TagInfo();
		row74.getTags().add("A06");
		colum4.add(row74);

		datas.add(colum4);

		List<TagInfo> colum5 = new ArrayList<>();

		TagInfo row05 = new TagInfo();
		// Column 5 starts with two tags, A07 and A13, and its row 1 carries three: A07, A09 and
		// A13.
		row05.getTags().add("A07");
		row05.getTags().add("A13");
		colum5.add(row05);

		TagInfo row15 = new TagInfo();
		row15.getTags().add("A07");
		row15.getTags().add("A09");
		row15.getTags().add("A13");
		colum5.add(row15);

		TagInfo row25 = new TagInfo();
		row25.getTags().add("A09");
		colum5.add(row25);

		TagInfo row35 = new TagInfo();
		row35.getTags().add("A09");
		colum5.add(row35);

		TagInfo row45 = new TagInfo();
		row45.getTags().add("A09");
		colum5.add(row45);

		TagInfo row55 = new TagInfo();
		row55.getTags().add("A09");
		colum5.add(row55);

		TagInfo row65 = new TagInfo();
		row65.getTags().add("A09");
		colum5.add(row65);

		TagInfo row75 = new TagInfo();
		row75.getTags().add("A06");
		row75.getTags().add("A12");
		colum5.add(row75);

		datas.add(colum5);

		List<TagInfo> colum6 = new ArrayList<>();

		TagInfo row06 = new TagInfo();
		row06.getTags().add("A10");
		colum6.add(row06);

		TagInfo row16 = new TagInfo();
		row16.getTags().add("A09");
		row16.getTags().add("A13");
		colum6.add(row16);

		TagInfo row26 = new TagInfo();
		row26.getTags().add("A09");
		colum6.add(row26);

		TagInfo row36 = new TagInfo();
		row36.getTags().add("A09");
		colum6.add(row36);

		TagInfo row46 = new TagInfo();
		row46.getTags().add("A09");
		colum6.add(row46);

		TagInfo row56 = new TagInfo();
		row56.getTags().add("A09");
		colum6.add(row56);

		TagInfo row66 = new TagInfo();
		row66.getTags().add("A09");
		row66.getTags().add("A12");
		colum6.add(row66);

		TagInfo row76 = new TagInfo();
		// The order here is A12 then A11, while row 7 of column 7 is written A11 then A12.
		// toOrigin keeps each order, so the two parts read "A12,A11" and "A11,A12".
		row76.getTags().add("A12");
		row76.getTags().add("A11");
		colum6.add(row76);

		datas.add(colum6);

		List<TagInfo> colum7 = new ArrayList<>();

		TagInfo row07 = new TagInfo();
		row07.getTags().add("A10");
		row07.getTags().add("A13");
		colum7.add(row07);

		TagInfo row17 = new TagInfo();
		row17.getTags().add("A13");
		colum7.add(row17);

		TagInfo row27 = new TagInfo();
		row27.getTags().add("A09");
		colum7.add(row27);

		TagInfo row37 = new TagInfo();
		row37.getTags().add("A09");
		colum7.add(row37);

		TagInfo row47 = new TagInfo();
		row47.getTags().add("A09");
		colum7.add(row47);

		TagInfo row57 = new TagInfo();
		row57.getTags().add("A09");
		colum7.add(row57);

		TagInfo row67 = new TagInfo();
		row67.getTags().add("A09");
		row67.getTags().add("A12");
		colum7.add(row67);

		TagInfo row77 = new TagInfo();
		row77.getTags().add("A11");
		row77.getTags().add("A12");
		colum7.add(row77);

		datas.add(colum7);

		List<TagInfo> colum8 = new ArrayList<>();

		// Columns 8 and 9 of this grid are identical: A13, A13, A14 four times, A12 with A14, then
		// A12. Columns 11, 12 and 13 are also identical to each other, and each is still built
		// from its own objects.
		TagInfo row08 = new TagInfo();
		row08.getTags().add("A13");
		colum8.add(row08);

		TagInfo row18 = new TagInfo();
		row18.getTags().add("A13");
		colum8.add(row18);

		TagInfo row28 = new TagInfo();
		row28.getTags().add("A14");
		colum8.add(row28);

		TagInfo row38 = new TagInfo();
		row38.getTags().add("A14");
		colum8.add(row38);

		TagInfo row48 = new TagInfo();
		row48.getTags().add("A14");
		colum8.add(row48);

		TagInfo row58 = new TagInfo();
		row58.getTags().add("A14");
		colum8.add(row58);

		TagInfo row68 = new TagInfo();
		row68.getTags().add("A12");
		row68.getTags().add("A14");
		colum8.add(row68);

		TagInfo row78 = new TagInfo();
		row78.getTags().add("A12");
		colum8.add(row78);

		datas.add(colum8);

		List<TagInfo> colum9 = new ArrayList<>();

		TagInfo row09 = new TagInfo();
		row09.getTags().add("A13");
		colum9.add(row09);

		TagInfo row19 = new TagInfo();
		row19.getTags().add("A13");
		colum9.add(row19);

		TagInfo row29 = new TagInfo();
		row29.getTags().add("A14");
		colum9.add(row29);

		TagInfo row39 = new TagInfo();
		row39.getTags().add("A14");
		colum9.add(row39);

		TagInfo row49 = new TagInfo();
		row49.getTags().add("A14");
		colum9.add(row49);

		TagInfo row59 = new TagInfo();
		row59.getTags().add("A14");
		colum9.add(row59);

		TagInfo row69 = new TagInfo();
		row69.getTags().add("A12");
		row69.getTags().add("A14");
		colum9.add(row69);

		TagInfo row79 = new TagInfo();
		row79.getTags().add("A12");
		colum9.add(row79);

		datas.add(colum9);

		List<TagInfo> colum10 = new ArrayList<>();

		TagInfo row010 = new TagInfo();
		// Column 10 here matches column 9 of the three-box grid in rows 0 and 1, both A13 with
		// A16. Its rows 6 and 7 differ: A12 with A14, then A12 with A15.
		row010.getTags().add("A13");
		row010.getTags().add("A16");
		colum10.add(row010);

		TagInfo row110 = new TagInfo();
		row110.getTags().add("A13");
		row110.getTags().add("A16");
		colum10.add(row110);

		TagInfo row210 = new TagInfo();
		row210.getTags().add("A14");
		colum10.add(row210);

		TagInfo row310 = new TagInfo();
		row310.getTags().add("A14");
		colum10.add(row310);

		TagInfo row410 = new TagInfo();
		row410.getTags().add("A14");
		colum10.add(row410);

		TagInfo row510 = new TagInfo();
		row510.getTags().add("A14");
		colum10.add(row510);

		TagInfo row610 = new TagInfo();
		row610.getTags().add("A12");
		row610.getTags().add("A14");
		colum10.add(row610);

		TagInfo row710 = new TagInfo();
		row710.getTags().add("A12");
		row710.getTags().add("A15");
		colum10.add(row710);

		datas.add(colum10);

		List<TagInfo> colum11 = new ArrayList<>();

		TagInfo row011 = new TagInfo();
		row011.getTags().add("A16");
		colum11.add(row011);

		TagInfo row111 = new TagInfo();
		row111.getTags().add("A16");
		colum11.add(row111);

		TagInfo row211 = new TagInfo();
		row211.getTags().add("A14");
		colum11.add(row211);

		TagInfo row311 = new TagInfo();
		row311.getTags().add("A14");
		colum11.add(row311);

		TagInfo row411 = new TagInfo();
		row411.getTags().add("A14");
		colum11.add(row411);

		TagInfo row511 = new TagInfo();
		row511.getTags().add("A14");
		colum11.add(row511);

		TagInfo row611 = new TagInfo();
		row611.getTags().add("A14");
		row611.getTags().add("A15");
		colum11.add(row611);

		TagInfo row711 = new TagInfo();
		row711.getTags().add("A15");
		colum11.add(row711);

		datas.add(colum11);

		List<TagInfo> colum12 = new ArrayList<>();

		TagInfo row012 = new TagInfo();
		row012.getTags().add("A16");
		colum12.add(row012);

		TagInfo row112 = new TagInfo();
		row112.getTags().add("A16");
		colum12.add(row112);

		TagInfo row212 = new TagInfo();
		row212.getTags().add("A14");
		colum12.add(row212);

		TagInfo row312 = new TagInfo();
		row312.getTags().add("A14");
		colum12.add(row312);

		TagInfo row412 = new TagInfo();
		row412.getTags().add("A14");
		colum12.add(row412);

		TagInfo row512 = new TagInfo();
		row512.getTags().add("A14");
		colum12.add(row512);

		TagInfo row612 = new TagInfo();
		row612.getTags().add("A14");
		row612.getTags().add("A15");
		colum12.add(row612);

		TagInfo row712 = new TagInfo();
		row712.getTags().add("A15");
		colum12.add(row712);

		datas.add(colum12);

		List<TagInfo> colum13 = new ArrayList<>();

		TagInfo row013 = new TagInfo();
		row013.getTags().add("A16");
		colum13.add(row013);

		TagInfo row113 = new TagInfo();
		row113.getTags().add("A16");
		colum13.add(row113);

		TagInfo row213 = new TagInfo();
		row213.getTags().add("A14");
		colum13.add(row213);

		TagInfo row313 = new TagInfo();
		row313.getTags().add("A14");
		colum13.add(row313);

		TagInfo row413 = new TagInfo();
		row413.getTags().add("A14");
		colum13.add(row413);

		TagInfo row513 = new TagInfo();
		row513.getTags().add("A14");
		colum13.add(row513);

		TagInfo row613 = new TagInfo();
		row613.getTags().add("A14");
		row613.getTags().add("A15");
		colum13.add(row613);

		TagInfo row713 = new TagInfo();
		row713.getTags().add("A15");
		colum13.add(row713);

		datas.add(colum13);

		List<TagInfo> colum14 = new ArrayList<>();

		TagInfo row014 = new TagInfo();
		row014.getTags().add("");
		colum14.add(row014);

		TagInfo row114 = new TagInfo();
		row114.getTags().add("A18");
		row114.getTags().add("A22");
		colum14.add(row114);

		TagInfo row214 = new TagInfo();
		// Rows 2 to 5 of column 14 hold A30 alone, and row 6 holds A17, A21 and A30.
		row214.getTags().add("A30");
		colum14.add(row214);

		TagInfo row314 = new TagInfo();
		row314.getTags().add("A30");
		colum14.add(row314);

		TagInfo row414 = new TagInfo();
		row414.getTags().add("A30");
		colum14.add(row414);

		TagInfo row514 = new TagInfo();
		row514.getTags().add("A30");
		colum14.add(row514);

		TagInfo row614 = new TagInfo();
		row614.getTags().add("A17");
		row614.getTags().add("A21");
		row614.getTags().add("A30");
		colum14.add(row614);

		TagInfo row714 = new TagInfo();
		row714.getTags().add("A17");
		colum14.add(row714);

		datas.add(colum14);

		List<TagInfo> colum15 = new ArrayList<>();

		TagInfo row015 = new TagInfo();
		row015.getTags().add("");
		colum15.add(row015);

		TagInfo row115 = new TagInfo();
		row115.getTags().add("A18");
		row115.getTags().add("A22");
		colum15.add(row115);

		TagInfo row215 = new TagInfo();
		// Column 15 here holds no A30 at all, unlike column 15 of the three-box grid. It ends with
		// A17 and A21 together in row 7 instead of an empty tag.
		row215.getTags().add("A19");
		colum15.add(row215);

		TagInfo row315 = new TagInfo();
		row315.getTags().add("A19");
		colum15.add(row315);

		TagInfo row415 = new TagInfo();
		row415.getTags().add("A19");
		colum15.add(row415);

		TagInfo row515 = new TagInfo();
		row515.getTags().add("A19");
		colum15.add(row515);

		TagInfo row615 = new TagInfo();
		row615.getTags().add("A19");
		row615.getTags().add("A21");
		colum15.add(row615);

		TagInfo row715 = new TagInfo();
		row715.getTags().add("A17");
		row715.getTags().add("A21");
		colum15.add(row715);

		datas.add(colum15);

		List<TagInfo> colum16 = new ArrayList<>();

		TagInfo row016 = new TagInfo();
		row016.getTags().add("");
		colum16.add(row016);

		TagInfo row116 = new TagInfo();
		row116.getTags().add("A20");
		row116.getTags().add("A22");
		colum16.add(row116);

		TagInfo row216 = new TagInfo();
		// Rows 2 to 5 of column 16 are written A30 then A20, the reverse of the same rows in the
		// three-box grid. toOrigin therefore gives "A30,A20" here against "A20,A30" there, and any
		// code comparing these strings directly sees them as different.
		row216.getTags().add("A30");
		row216.getTags().add("A20");
		colum16.add(row216);

		TagInfo row316 = new TagInfo();
		row316.getTags().add("A30");
		row316.getTags().add("A20");
		colum16.add(row316);

		TagInfo row416 = new TagInfo();
		row416.getTags().add("A30");
		row416.getTags().add("A20");
		colum16.add(row416);

		TagInfo row516 = new TagInfo();
		row516.getTags().add("A30");
		row516.getTags().add("A20");
		colum16.add(row516);

		TagInfo row616 = new TagInfo();
		row616.getTags().add("A20");
		row616.getTags().add("A21");
		colum16.add(row616);

		TagInfo row716 = new TagInfo();
		row716.getTags().add("A21");
		colum16.add(row716);

		datas.add(colum16);

		// Like the other builders, this returns 17 new columns and 136 new cells, with nothing
		// cached between calls. getOrigin0 flattens this result.
		return datas;
	}

	/**
	 * Builds 17 columns of 7 cells, one row fewer than the two-box and three-box grids. Row index
	 * 7 does not exist here, and toOrigin gives 7 strings, not 8. Code that walks this grid next
	 * to an 8-row one has to use each column's own size. Empty tags sit only in rows 0 and 6 of
	 * column 0 and in row 0 of columns 1, 15 and 16.
	 */
	public static List<List<TagInfo>> getMpvCarTagDatas() {
		List<List<TagInfo>> datas = new ArrayList<>();

		List<TagInfo> colum0 = new ArrayList<>();

		TagInfo row0 = new TagInfo();
		row0.getTags().add("");
		colum0.add(row0);

		TagInfo row1 = new TagInfo();
		// Column 0 here gives A03 to row 1, where both eight-row grids leave that cell empty. It
		// also adds A02 beside A01 in row 5.
		row1.getTags().add("A03");
		colum0.add(row1);

		TagInfo row2 = new TagInfo();
		row2.getTags().add("A01");
		colum0.add(row2);

		TagInfo row3 = new TagInfo();
		row3.getTags().add("A01");
		colum0.add(row3);

		TagInfo row4 = new TagInfo();
		row4.getTags().add("A01");
		colum0.add(row4);

		TagInfo row5 = new TagInfo();
		row5.getTags().add("A01");
		row5.getTags().add("A02");
		colum0.add(row5);

		TagInfo row6 = new TagInfo();
		row6.getTags().add("");
		colum0.add(row6);

		datas.add(colum0);

		List<TagInfo> colum1 = new ArrayList<>();

		TagInfo row01 = new TagInfo();
		row01.getTags().add("");
		colum1.add(row01);

		TagInfo row11 = new TagInfo();
		// This is one of five three-tag cells in this grid, holding A03, A05 and A07 in that
		// order. The others are row 5 of column 1, row 6 of column 5, row 1 of column 14 and row 2
		// of column 16.
		row11.getTags().add("A03");
		row11.getTags().add("A05");
		row11.getTags().add("A07");
		colum1.add(row11);

		TagInfo row21 = new TagInfo();
		row21.getTags().add("A01");
		row21.getTags().add("A05");
		colum1.add(row21);

		TagInfo row31 = new TagInfo();
		row31.getTags().add("A01");
		row31.getTags().add("A05");
		colum1.add(row31);

		TagInfo row41 = new TagInfo();
		row41.getTags().add("A01");
		row41.getTags().add("A05");
		colum1.add(row41);

		TagInfo row51 = new TagInfo();
		row51.getTags().add("A01");
		row51.getTags().add("A02");
		row51.getTags().add("A05");
		colum1.add(row51);

		TagInfo row61 = new TagInfo();
		row61.getTags().add("A02");
		row61.getTags().add("A06");
		colum1.add(row61);

		datas.add(colum1);

		List<TagInfo> colum2 = new ArrayList<>();

		TagInfo row02 = new TagInfo();
		row02.getTags().add("A07");
		colum2.add(row02);

		TagInfo row12 = new TagInfo();
		row12.getTags().add("A07");
		row12.getTags().add("A05");
		colum2.add(row12);

		TagInfo row22 = new TagInfo();
		// Column 2 here has A04 in rows 2 to 4, where column 2 of the three-box grid has it in
		// rows 3 and 4 only.
		row22.getTags().add("A04");
		row22.getTags().add("A05");
		colum2.add(row22);

		TagInfo row32 = new TagInfo();
		row32.getTags().add("A04");
		colum2.add(row32);

		TagInfo row42 = new TagInfo();
		row42.getTags().add("A04");
		colum2.add(row42);

		TagInfo row52 = new TagInfo();
		row52.getTags().add("A05");
		colum2.add(row52);

		TagInfo row62 = new TagInfo();
		row62.getTags().add("A06");
		colum2.add(row62);

		datas.add(colum2);

		List<TagInfo> colum3 = new ArrayList<>();

		TagInfo row03 = new TagInfo();
		row03.getTags().add("A07");
		colum3.add(row03);

		TagInfo row13 = new TagInfo();
		row13.getTags().add("A07");
		row13.getTags().add("A05");
		colum3.add(row13);

		TagInfo row23 = new TagInfo();
		row23.getTags().add("A04");
		row23.getTags().add("A05");
		colum3.add(row23);

		TagInfo row33 = new TagInfo();
		row33.getTags().add("A04");
		row33.getTags().add("A05");
		colum3.add(row33);

		TagInfo row43 = new TagInfo();
		row43.getTags().add("A04");
		row43.getTags().add("A05");
		colum3.add(row43);

		TagInfo row53 = new TagInfo();
		row53.getTags().add("A05");
		colum3.add(row53);

		TagInfo row63 = new TagInfo();
		row63.getTags().add("A06");
		colum3.add(row63);

		datas.add(colum3);

		List<TagInfo> colum4 = new ArrayList<>();

		TagInfo row04 = new TagInfo();
		row04.getTags().add("A07");
		row04.getTags().add("A08");
		colum4.add(row04);

		TagInfo row14 = new TagInfo();
		row14.getTags().add("A08");
		colum4.add(row14);

		TagInfo row24 = new TagInfo();
		row24.getTags().add("A08");
		colum4.add(row24);

		TagInfo row34 = new TagInfo();
		row34.getTags().add("A08");
		colum4.add(row34);

		TagInfo row44 = new TagInfo();
		row44.getTags().add("A08");
		colum4.add(row44);

		TagInfo row54 = new TagInfo();
		row54.getTags().add("A08");
		colum4.add(row54);

		TagInfo row64 = new TagInfo();
		row64.getTags().add("A06");
		row64.getTags().add("A08");
		colum4.add(row64);

		datas.add(colum4);

		List<TagInfo> colum5 = new ArrayList<>();

		TagInfo row05 = new TagInfo();
		row05.getTags().add("A10");
		colum5.add(row05);

		TagInfo row15 = new TagInfo();
		row15.getTags().add("A09");
		row15.getTags().add("A12");
		colum5.add(row15);

		TagInfo row25 = new TagInfo();
		row25.getTags().add("A09");
		colum5.add(row25);

		TagInfo row35 = new TagInfo();
		row35.getTags().add("A09");
		colum5.add(row35);

		TagInfo row45 = new TagInfo();
		row45.getTags().add("A09");
		colum5.add(row45);

		TagInfo row55 = new TagInfo();
		row55.getTags().add("A09");
		colum5.add(row55);

		TagInfo row65 = new TagInfo();
		row65.getTags().add("A09");
		row65.getTags().add("A11");
		row65.getTags().add("A12");
		colum5.add(row65);

		datas.add(colum5);

		List<TagInfo> colum6 = new ArrayList<>();

		TagInfo row06 = new TagInfo();
		// Column 6 starts with A10 and A13 together, while column 5 starts with A10 alone. Both
		// end in a cell holding A11 and A12, with column 5 putting A09 before them.
		row06.getTags().add("A10");
		row06.getTags().add("A13");
		colum6.add(row06);

		TagInfo row16 = new TagInfo();
		row16.getTags().add("A09");
		row16.getTags().add("A13");
		colum6.add(row16);

		TagInfo row26 = new TagInfo();
		row26.getTags().add("A09");
		colum6.add(row26);

		TagInfo row36 = new TagInfo();
		row36.getTags().add("A09");
		colum6.add(row36);

		TagInfo row46 = new TagInfo();
		row46.getTags().add("A09");
		colum6.add(row46);

		TagInfo row56 = new TagInfo();
		row56.getTags().add("A09");
		colum6.add(row56);

		TagInfo row66 = new TagInfo();
		row66.getTags().add("A11");
		row66.getTags().add("A12");
		colum6.add(row66);

		datas.add(colum6);

		List<TagInfo> colum7 = new ArrayList<>();

		TagInfo row07 = new TagInfo();
		// Columns 7 and 8 of this grid are identical, as are columns 9, 10 and 11, and columns 12
		// and 13. Each is still built from its own objects.
		row07.getTags().add("A13");
		colum7.add(row07);

		TagInfo row17 = new TagInfo();
		row17.getTags().add("A13");
		row17.getTags().add("A14");
		colum7.add(row17);

		TagInfo row27 = new TagInfo();
		row27.getTags().add("A14");
		colum7.add(row27);

		TagInfo row37 = new TagInfo();
		row37.getTags().add("A14");
		colum7.add(row37);

		TagInfo row47 = new TagInfo();
		row47.getTags().add("A14");
		colum7.add(row47);

		TagInfo row57 = new TagInfo();
		row57.getTags().add("A14");
		colum7.add(row57);

		TagInfo row67 = new TagInfo();
		row67.getTags().add("A12");
		colum7.add(row67);

		datas.add(colum7);

		List<TagInfo> colum8 = new ArrayList<>();

		TagInfo row08 = new TagInfo();
		row08.getTags().add("A13");
		colum8.add(row08);

		TagInfo row18 = new TagInfo();
		row18.getTags().add("A13");
		row18.getTags().add("A14");
		colum8.add(row18);

		TagInfo row28 = new TagInfo();
		row28.getTags().add("A14");
		colum8.add(row28);

		TagInfo row38 = new TagInfo();
		row38.getTags().add("A14");
		colum8.add(row38);

		TagInfo row48 = new TagInfo();
		row48.getTags().add("A14");
		colum8.add(row48);

		TagInfo row58 = new TagInfo();
		row58.getTags().add("A14");
		colum8.add(row58);

		TagInfo row68 = new TagInfo();
		row68.getTags().add("A12");
		colum8.add(row68);

		datas.add(colum8);

		List<TagInfo> colum9 = new ArrayList<>();

		TagInfo row09 = new TagInfo();
		row09.getTags().add("A16");
		colum9.add(row09);

		TagInfo row19 = new TagInfo();
		row19.getTags().add("A14");
		row19.getTags().add("A16");
		colum9.add(row19);

		TagInfo row29 = new TagInfo();
		row29.getTags().add("A14");
		colum9.add(row29);

		TagInfo row39 = new TagInfo();
		row39.getTags().add("A14");
		colum9.add(row39);

		TagInfo row49 = new TagInfo();
		row49.getTags().add("A14");
		colum9.add(row49);

		TagInfo row59 = new TagInfo();
		row59.getTags().add("A14");
		colum9.add(row59);

		TagInfo row69 = new TagInfo();
		row69.getTags().add("A15");
		colum9.add(row69);

		datas.add(colum9);

		List<TagInfo> colum10 = new ArrayList<>();

		TagInfo row010 = new TagInfo();
		row010.getTags().add("A16");
		colum10.add(row010);

		TagInfo row110 = new TagInfo();
		row110.getTags().add("A14");
		row110.getTags().add("A16");
		colum10.add(row110);

		TagInfo row210 = new TagInfo();
		row210.getTags().add("A14");
		colum10.add(row210);

		TagInfo row310 = new TagInfo();
		row310.getTags().add("A14");
		colum10.add(row310);

		TagInfo row410 = new TagInfo();
		row410.getTags().add("A14");
		colum10.add(row410);

		TagInfo row510 = new TagInfo();
		row510.getTags().add("A14");
		colum10.add(row510);

		TagInfo row610 = new TagInfo();
		row610.getTags().add("A15");
		colum10.add(row610);

		datas.add(colum10);

		List<TagInfo> colum11 = new ArrayList<>();

		TagInfo row011 = new TagInfo();
		row011.getTags().add("A16");
		colum11.add(row011);

		TagInfo row111 = new TagInfo();
		row111.getTags().add("A14");
		row111.getTags().add("A16");
		colum11.add(row111);

		TagInfo row211 = new TagInfo();
		row211.getTags().add("A14");
		colum11.add(row211);

		TagInfo row311 = new TagInfo();
		row311.getTags().add("A14");
		colum11.add(row311);

		TagInfo row411 = new TagInfo();
		row411.getTags().add("A14");
		colum11.add(row411);

		TagInfo row511 = new TagInfo();
		row511.getTags().add("A14");
		colum11.add(row511);

		TagInfo row611 = new TagInfo();
		row611.getTags().add("A15");
		colum11.add(row611);

		datas.add(colum11);

		List<TagInfo> colum12 = new ArrayList<>();

		TagInfo row012 = new TagInfo();
		row012.getTags().add("A18");
		colum12.add(row012);

		TagInfo row112 = new TagInfo();
		row112.getTags().add("A14");
		row112.getTags().add("A18");
		colum12.add(row112);

		TagInfo row212 = new TagInfo();
		row212.getTags().add("A14");
		colum12.add(row212);

		TagInfo row312 = new TagInfo();
		row312.getTags().add("A14");
		colum12.add(row312);

		TagInfo row412 = new TagInfo();
		row412.getTags().add("A14");
		colum12.add(row412);

		TagInfo row512 = new TagInfo();
		row512.getTags().add("A14");
		colum12.add(row512);

		TagInfo row612 = new TagInfo();
		row612.getTags().add("A17");
		colum12.add(row612);

		datas.add(colum12);

		List<TagInfo> colum13 = new ArrayList<>();

		TagInfo row013 = new TagInfo();
		row013.getTags().add("A18");
		colum13.add(row013);

		TagInfo row113 = new TagInfo();
		row113.getTags().add("A14");
		row113.getTags().add("A18");
		colum13.add(row113);

		TagInfo row213 = new TagInfo();
		row213.getTags().add("A14");
		colum13.add(row213);

		TagInfo row313 = new TagInfo();
		row313.getTags().add("A14");
		colum13.add(row313);

		TagInfo row413 = new TagInfo();
		row413.getTags().add("A14");
		colum13.add(row413);

		TagInfo row513 = new TagInfo();
		row513.getTags().add("A14");
		colum13.add(row513);

		TagInfo row613 = new TagInfo();
		row613.getTags().add("A17");
		colum13.add(row613);

		datas.add(colum13);

		List<TagInfo> colum14 = new ArrayList<>();

		TagInfo row014 = new TagInfo();
		// Column 14 carries A30 in rows 1 to 5, each time after A14, and ends with A17 alone in
		// row 6.
		row014.getTags().add("A18");
		colum14.add(row014);

		TagInfo row114 = new TagInfo();
		row114.getTags().add("A14");
		row114.getTags().add("A18");
		row114.getTags().add("A30");
		colum14.add(row114);

		TagInfo row214 = new TagInfo();
		row214.getTags().add("A14");
		row214.getTags().add("A30");
		colum14.add(row214);

		TagInfo row314 = new TagInfo();
		row314.getTags().add("A14");
		row314.getTags().add("A30");
		colum14.add(row314);

		TagInfo row414 = new TagInfo();
		row414.getTags().add("A14");
		row414.getTags().add("A30");
		colum14.add(row414);

		TagInfo row514 = new TagInfo();
		row514.getTags().add("A14");
		row514.getTags().add("A30");
		colum14.add(row514);

		TagInfo row614 = new TagInfo();
		row614.getTags().add("A17");
		colum14.add(row614);


		datas.add(colum14);

		List<TagInfo> colum15 = new ArrayList<>();

		TagInfo row015 = new TagInfo();
		row015.getTags().add("");
		colum15.add(row015);

		TagInfo row115 = new TagInfo();
		// In column 15, A30 appears beside A19 in row 1 and alone in row 6, with A19 alone in rows
		// 2 to 5.
		row115.getTags().add("A19");
		row115.getTags().add("A30");
		colum15.add(row115);

		TagInfo row215 = new TagInfo();
		row215.getTags().add("A19");
		colum15.add(row215);

		TagInfo row315 = new TagInfo();
		row315.getTags().add("A19");
		colum15.add(row315);

		TagInfo row415 = new TagInfo();
		row415.getTags().add("A19");
		colum15.add(row415);

		TagInfo row515 = new TagInfo();
		row515.getTags().add("A19");
		colum15.add(row515);

		TagInfo row615 = new TagInfo();
		row615.getTags().add("A30");
		colum15.add(row615);

		datas.add(colum15);

		List<TagInfo> colum16 = new ArrayList<>();

		TagInfo row016 = new TagInfo();
		row016.getTags().add("");
		colum16.add(row016);

		TagInfo row116 = new TagInfo();
		row116.getTags().add("A22");
		colum16.add(row116);

		TagInfo row216 = new TagInfo();
		// This cell holds three tags, A20, A22 and A30, between A22 alone in row 1 and A20 with
		// A30 in rows 3 and 4.
		row216.getTags().add("A20");
		row216.getTags().add("A22");
		row216.getTags().add("A30");
		colum16.add(row216);

		TagInfo row316 = new TagInfo();
		row316.getTags().add("A20");
		row316.getTags().add("A30");
		colum16.add(row316);

		TagInfo row416 = new TagInfo();
		row416.getTags().add("A20");
		row416.getTags().add("A30");
		colum16.add(row416);

		TagInfo row516 = new TagInfo();
		row516.getTags().add("A20");
		row516.getTags().add("A21");
		colum16.add(row516);

		TagInfo row616 = new TagInfo();
		row616.getTags().add("A21");
		colum16.add(row616);

		datas.add(colum16);

		// Returns 17 columns of 7 cells, 119 TagInfo objects, new on each call. getOrigin3
		// flattens this result.
		return datas;
	}


	/**
	 * Builds 13 columns of 6 cells, so 78 TagInfo objects; toOrigin would turn this into 6 strings
	 * of 13 parts each. Every cell here holds exactly one tag, either a code or the empty string.
	 * Columns 4 to 8 are identical, each with A26 in rows 2 and 3 and empty tags in rows 0, 1, 4
	 * and 5. No getOrigin method in this class uses this grid.
	 */
	public static List<List<TagInfo>> getBottomCarTagDatas() {
		List<List<TagInfo>> datas = new ArrayList<>();

		List<TagInfo> colum0 = new ArrayList<>();

		TagInfo row0 = new TagInfo();
		row0.getTags().add("");
		colum0.add(row0);

		TagInfo row1 = new TagInfo();
		// Column 0 holds A24 in rows 1 to 4, with empty tags at both ends. Columns 1 and 2 are
		// identical to each other: A23, then A24 in rows 1 to 4, then A25.
		row1.getTags().add("A24");
		colum0.add(row1);

		TagInfo row2 = new TagInfo();
		row2.getTags().add("A24");
		colum0.add(row2);

		TagInfo row3 = new TagInfo();
		row3.getTags().add("A24");
		colum0.add(row3);

		TagInfo row4 = new TagInfo();
		row4.getTags().add("A24");
		colum0.add(row4);

		TagInfo row5 = new TagInfo();
		row5.getTags().add("");
		colum0.add(row5);

		datas.add(colum0);

		List<TagInfo> colum1 = new ArrayList<>();

		TagInfo row01 = new TagInfo();
		row01.getTags().add("A23");
		colum1.add(row01);

		TagInfo row11 = new TagInfo();
		row11.getTags().add("A24");
		colum1.add(row11);

		TagInfo row21 = new TagInfo();
		row21.getTags().add("A24");
		colum1.add(row21);

		TagInfo row31 = new TagInfo();
		row31.getTags().add("A24");
		colum1.add(row31);

		TagInfo row41 = new TagInfo();
		row41.getTags().add("A24");
		colum1.add(row41);

		TagInfo row51 = new TagInfo();
		row51.getTags().add("A25");
		colum1.add(row51);

		datas.add(colum1);

		List<TagInfo> colum2 = new ArrayList<>();

		TagInfo row02 = new TagInfo();
		row02.getTags().add("A23");
		colum2.add(row02);

		TagInfo row12 = new TagInfo();
		row12.getTags().add("A24");
		colum2.add(row12);

		TagInfo row22 = new TagInfo();
		row22.getTags().add("A24");
		colum2.add(row22);

		TagInfo row32 = new TagInfo();
		row32.getTags().add("A24");
		colum2.add(row32);

		TagInfo row42 = new TagInfo();
		row42.getTags().add("A24");
		colum2.add(row42);

		TagInfo row52 = new TagInfo();
		row52.getTags().add("A25");
		colum2.add(row52);

		datas.add(colum2);

		List<TagInfo> colum3 = new ArrayList<>();

		TagInfo row03 = new TagInfo();
		// Column 3 mixes four codes and two empty cells, running A22, empty, A20, A26, empty, A25
		// from row 0 to row 5.
		row03.getTags().add("A22");
		colum3.add(row03);

		TagInfo row13 = new TagInfo();
		row13.getTags().add("");
		colum3.add(row13);

		TagInfo row23 = new TagInfo();
		row23.getTags().add("A20");
		colum3.add(row23);

		TagInfo row33 = new TagInfo();
		row33.getTags().add("A26");
		colum3.add(row33);

		TagInfo row43 = new TagInfo();
		row43.getTags().add("");
		colum3.add(row43);

		TagInfo row53 = new TagInfo();
		row53.getTags().add("A25");
		colum3.add(row53);

		datas.add(colum3);

		List<TagInfo> colum4 = new ArrayList<>();

		TagInfo row04 = new TagInfo();
		row04.getTags().add("");
		colum4.add(row04);

		TagInfo row14 = new TagInfo();
		row14.getTags().add("");
		colum4.add(row14);

		TagInfo row24 = new TagInfo();
		row24.getTags().add("A26");
		colum4.add(row24);

		TagInfo row34 = new TagInfo();
		row34.getTags().add("A26");
		colum4.add(row34);

		TagInfo row44 = new TagInfo();
		row44.getTags().add("");
		colum4.add(row44);

		TagInfo row54 = new TagInfo();
		row54.getTags().add("");
		colum4.add(row54);

		datas.add(colum4);

		List<TagInfo> colum5 = new ArrayList<>();

		TagInfo row05 = new TagInfo();
		row05.getTags().add("");
		colum5.add(row05);

		TagInfo row15 = new TagInfo();
		row15.getTags().add("");
		colum5.add(row15);

		TagInfo row25 = new TagInfo();
		row25.getTags().add("A26");
		colum5.add(row25);

		TagInfo row35 = new TagInfo();
		row35.getTags().add("A26");
		colum5.add(row35);

		TagInfo row45 = new TagInfo();
		row45.getTags().add("");
		colum5.add(row45);

		TagInfo row55 = new TagInfo();
		row55.getTags().add("");
		colum5.add(row55);

		datas.add(colum5);

		List<TagInfo> colum6 = new ArrayList<>();

		TagInfo row06 = new TagInfo();
		row06.getTags().add("");
		colum6.add(row06);

		TagInfo row16 = new TagInfo();
		row16.getTags().add("");
		colum6.add(row16);

		TagInfo row26 = new TagInfo();
		row26.getTags().add("A26");
		colum6.add(row26);

		TagInfo row36 = new TagInfo();
		row36.getTags().add("A26");
		colum6.add(row36);

		TagInfo row46 = new TagInfo();
		row46.getTags().add("");
		colum6.add(row46);

		TagInfo row56 = new TagInfo();
		row56.getTags().add("");
		colum6.add(row56);

		datas.add(colum6);

		List<TagInfo> colum7 = new ArrayList<>();

		TagInfo row07 = new TagInfo();
		row07.getTags().add("");
		colum7.add(row07);

		TagInfo row17 = new TagInfo();
		row17.getTags().add("");
		colum7.add(row17);

		TagInfo row27 = new TagInfo();
		row27.getTags().add("A26");
		colum7.add(row27);

		TagInfo row37 = new TagInfo();
		row37.getTags().add("A26");
		colum7.add(row37);

		TagInfo row47 = new TagInfo();
		row47.getTags().add("");
		colum7.add(row47);

		TagInfo row57 = new TagInfo();
		row57.getTags().add("");
		colum7.add(row57);
		datas.add(colum7);

		List<TagInfo> colum8 = new ArrayList<>();

		TagInfo row08 = new TagInfo();
		row08.getTags().add("");
		colum8.add(row08);

		TagInfo row18 = new TagInfo();
		row18.getTags().add("");
		colum8.add(row18);

		TagInfo row28 = new TagInfo();
		row28.getTags().add("A26");
		colum8.add(row28);

		TagInfo row38 = new TagInfo();
		row38.getTags().add("A26");
		colum8.add(row38);

		TagInfo row48 = new TagInfo();
		row48.getTags().add("");
		colum8.add(row48);

		TagInfo row58 = new TagInfo();
		row58.getTags().add("");
		colum8.add(row58);

		datas.add(colum8);

		List<TagInfo> colum9 = new ArrayList<>();

		TagInfo row09 = new TagInfo();
		// Column 9 repeats the A26 pair of columns 4 to 8 in rows 2 and 3, but puts A27 in row 0
		// and A29 in row 5.
		row09.getTags().add("A27");
		colum9.add(row09);

		TagInfo row19 = new TagInfo();
		row19.getTags().add("");
		colum9.add(row19);

		TagInfo row29 = new TagInfo();
		row29.getTags().add("A26");
		colum9.add(row29);

		TagInfo row39 = new TagInfo();
		row39.getTags().add("A26");
		colum9.add(row39);

		TagInfo row49 = new TagInfo();
		row49.getTags().add("");
		colum9.add(row49);

		TagInfo row59 = new TagInfo();
		row59.getTags().add("A29");
		colum9.add(row59);

		datas.add(colum9);

		List<TagInfo> colum10 = new ArrayList<>();

		TagInfo row010 = new TagInfo();
		// Columns 10 and 11 are identical: A27, then A28 in rows 1 to 4, then A29. Column 12 keeps
		// the A28 rows but leaves rows 0 and 5 empty.
		row010.getTags().add("A27");
		colum10.add(row010);

		TagInfo row110 = new TagInfo();
		row110.getTags().add("A28");
		colum10.add(row110);

		TagInfo row210 = new TagInfo();
		row210.getTags().add("A28");
		colum10.add(row210);

		TagInfo row310 = new TagInfo();
		row310.getTags().add("A28");
		colum10.add(row310);

		TagInfo row410 = new TagInfo();
		row410.getTags().add("A28");
		colum10.add(row410);

		TagInfo row510 = new TagInfo();
		row510.getTags().add("A29");
		colum10.add(row510);

		datas.add(colum10);

		List<TagInfo> colum11 = new ArrayList<>();

		TagInfo row011 = new TagInfo();
		row011.getTags().add("A27");
		colum11.add(row011);

		TagInfo row111 = new TagInfo();
		row111.getTags().add("A28");
		colum11.add(row111);

		TagInfo row211 = new TagInfo();
		row211.getTags().add("A28");
		colum11.add(row211);

		TagInfo row311 = new TagInfo();
		row311.getTags().add("A28");
		colum11.add(row311);

		TagInfo row411 = new TagInfo();
		row411.getTags().add("A28");
		colum11.add(row411);

		TagInfo row511 = new TagInfo();
		row511.getTags().add("A29");
		colum11.add(row511);

		datas.add(colum11);

		List<TagInfo> colum12 = new ArrayList<>();

		TagInfo row012 = new TagInfo();
		row012.getTags().add("");
		colum12.add(row012);

		TagInfo row112 = new TagInfo();
		row112.getTags().add("A28");
		colum12.add(row112);

		TagInfo row212 = new TagInfo();
		row212.getTags().add("A28");
		colum12.add(row212);

		TagInfo row312 = new TagInfo();
		row312.getTags().add("A28");
		colum12.add(row312);

		TagInfo row412 = new TagInfo();
		row412.getTags().add("A28");
		colum12.add(row412);

		TagInfo row512 = new TagInfo();
		row512.getTags().add("");
		colum12.add(row512);

		datas.add(colum12);

		// Passed to toOrigin, row 0 of this grid would become ";A23;A23;A22;;;;;;A27;A27;A27;".
		// That is an empty part for column 0, columns 1 to 3, five empty parts for columns 4 to 8,
		// three A27s, and a final empty part for column 12.
		return datas;
	}

	/**
	 * Builds the SUV grid. No SUV cells are kept beside the other grids, so it takes the shape and
	 * cells of getThreeCarTagDatas: 17 columns of 8 rows. Fresh objects are created on every call.
	 */
	public static List<List<TagInfo>> getSuvCarTagDatas() {
		// Because this returns the three-box builder's result, getOrigin2 and getOrigin1 give
		// equal strings element by element, even though they are built from different objects.
		return getThreeCarTagDatas();
	}

	/**
	 * Origin rows of the rotating two-box car for frame i, as PaintView1.init reads them: one
	 * string per grid row, the row's cells joined by ";" and a cell's tags by ",". Only one grid
	 * is kept per car type, so every frame gets the rows of that grid.
	 */
	public static List<String> getOrigin0(int i) {
		// Each call builds the full 136-cell grid and then 8 strings of 17 parts with 16 ";" each.
		// Nothing is kept between calls, so calling this once per frame repeats that work every
		// time.
		return toOrigin(getTwoCarTagDatas());
	}

	/**
	 * Origin rows of the rotating three-box car for frame i, built like getOrigin0.
	 */
	public static List<String> getOrigin1(int i) {
		// Gives 8 strings. String 0 is
		// ";;A07;A07;A07;A07;A10;A13;A13;A13,A16;A16;A16;A16;A18;A18;;", whose two leading and two
		// trailing empty parts come from the empty tags in row 0 of columns 0, 1, 15 and 16.
		return toOrigin(getThreeCarTagDatas());
	}

	/**
	 * Origin rows of the rotating SUV for frame i, built like getOrigin0.
	 */
	public static List<String> getOrigin2(int i) {
		// Goes through getSuvCarTagDatas, so the strings equal those of getOrigin1 for the same i.
		return toOrigin(getSuvCarTagDatas());
	}

	/**
	 * Origin rows of the rotating MPV for frame i, built like getOrigin0.
	 */
	public static List<String> getOrigin3(int i) {
		// Gives 7 strings, not 8, because every column of this grid has 7 cells. String 0 begins
		// ";;A07;A07;A07,A08;A10;A10,A13;" from the first seven columns.
		return toOrigin(getMpvCarTagDatas());
	}

	/**
	 * Turns a grid of columns into its rows. Row r joins cell r of every column that has one, so
	 * datas.get(c).get(r) becomes the c-th ";" part of string r.
	 */
	private static List<String> toOrigin(List<List<TagInfo>> datas) {
		// rows collects one string per grid row.
		List<String> rows = new ArrayList<>();
		// rowCount is taken from the longest column, so no cell is dropped when columns differ in
		// length. In every grid built here all columns have the same length, giving 8, 8, 7 or 6.
		// An empty datas leaves rowCount at 0, and the method then returns an empty list.
		int rowCount = 0;
		for (List<TagInfo> colum : datas) {
			rowCount = Math.max(rowCount, colum.size());
		}
		// The loops run by row first, then by column, which turns the column-major grid into row
		// strings. A 17 by 8 grid takes 136 passes through the inner loop.
		for (int r = 0; r < rowCount; r++) {
			StringBuilder row = new StringBuilder();
			for (int c = 0; c < datas.size(); c++) {
				// The separator goes before each column after the first, whatever that column
				// holds. Every string therefore has exactly datas.size() minus one ";", and the
				// c-th part always belongs to column c: 16 separators for the 17-column grids, 12
				// for the 13-column one.
				if (c > 0) {
					row.append(';');
				}
				List<TagInfo> colum = datas.get(c);
				// A column shorter than rowCount gives an empty part for its missing rows. With
				// column 0 of 3 cells and column 1 of 2, row 2 is column 0's tags followed by a
				// lone ";" rather than a shorter string.
				if (r < colum.size()) {
					// Every cell reached here must return a non-null tag list, because size() is
					// called on it in the loop below.
					List<String> tags = colum.get(r).getTags();
					// Tags are joined with "," in list order. A cell whose only tag is "" and a
					// cell with no tags both write nothing, so the string cannot tell them apart.
					for (int t = 0; t < tags.size(); t++) {
						if (t > 0) {
							row.append(',');
						}
						// Each tag is appended unchanged, so the ";" and "," layout splits back
						// into the same cells only while no tag contains either character. Every
						// tag in this class is empty or a letter followed by two digits.
						row.append(tags.get(t));
					}
				}
			}
			// Strings are added in row order, so index r of the result is row r of the grid.
			rows.add(row.toString());
		}
		// The returned list is new and holds only strings, so changing it or the grid afterwards
		// does not affect the other.
		return rows;
	}
}
