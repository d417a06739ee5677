/*
 * Builds a two-level region tree as a flat list of com.multilevel.treelist Node objects. Each Node
 * gets three strings: its own key, the key of the entry it sits under, and a display label.
 * Top-level entries carry the parent key "-1", and every second-level entry carries the key of a
 * top-level entry added earlier in the list. The one entry point, initDatas, fills a new list from
 * literals on every call, so callers share no state and may call it any number of times in any
 * order. Parents and children are tied together only by those key strings; no object references
 * between entries are built here.
 */
package com.lorrobex.zctt.utils;

import com.multilevel.treelist.Node;

import java.util.ArrayList;

/**
 * Has no fields, and its only method is static, so no instance is needed to get the data.
 */
public class InitCityDataUtil {

    /**
     * Returns an ArrayList of 34 top-level entries keyed "1" to "34" with no gaps, each followed
     * at once by all of its own children. A reader walking the list in order therefore meets every
     * parent before any of its children. Because each call allocates and fills a new list, a
     * caller that adds, removes or reorders entries in the result does not affect what later calls
     * return.
     */
    public static ArrayList<Node> initDatas() {
        // No initial capacity is given, so the list grows as entries are appended; adding or
        // removing add calls below needs no change here.
        ArrayList<Node> datas = new ArrayList<Node>();
        // "-1" is used by no entry as its own key, and that is what marks an entry as top level;
        // any new top-level entry has to use the same parent key, or it will look like a child of
        // some other entry.
        datas.add(new Node("1", "-1", "安徽"));
        //安徽
        datas.add(new Node("100","1","合肥市"));
        datas.add(new Node("101","1","芜湖市"));
        datas.add(new Node("102","1","蚌埠市"));
        datas.add(new Node("103","1","淮南市"));
        datas.add(new Node("104","1","马鞍山市"));
        datas.add(new Node("105","1","淮北市"));
        datas.add(new Node("106","1","铜陵市"));
        datas.add(new Node("107","1","安庆市"));
        datas.add(new Node("108","1","黄山市"));
        datas.add(new Node("109","1","滁州市"));
        datas.add(new Node("110","1","阜阳市"));
        datas.add(new Node("111","1","宿州市"));
        datas.add(new Node("112","1","巢湖市"));
        datas.add(new Node("113","1","六安市"));
        datas.add(new Node("114","1","亳州市"));
        datas.add(new Node("115","1","池州市"));
        datas.add(new Node("116","1","宣城市"));
        // Added with no children: the next line is another "-1" entry. Keys "2", "3", "4", "28",
        // "29" and "32" are all childless in this way, so anything walking the tree sees them as
        // leaves at the first level.
        datas.add(new Node("2", "-1", "澳门"));
        datas.add(new Node("3", "-1", "北京"));
        datas.add(new Node("4", "-1", "重庆"));
        datas.add(new Node("5", "-1", "福建"));
        // Numbering restarts at 00 under each parent instead of carrying on from the previous
        // parent's last index. Here "5" gives "500" rather than continuing after "116".
        datas.add(new Node("500","5","福州市"));
        datas.add(new Node("501","5","厦门市"));
        datas.add(new Node("502","5","宁德市"));
        datas.add(new Node("503","5","莆田市"));
        datas.add(new Node("504","5","泉州市"));
        datas.add(new Node("505","5","漳州市"));
        datas.add(new Node("506","5","龙岩市"));
        datas.add(new Node("507","5","三明市"));
        datas.add(new Node("508","5","南平市"));
        datas.add(new Node("6", "-1", "广东"));
        datas.add(new Node("600","6","广州市"));
        datas.add(new Node("601","6","汕尾市"));
        datas.add(new Node("602","6","阳江市"));
        datas.add(new Node("603","6","揭阳市"));
        datas.add(new Node("604","6","茂名市"));
        datas.add(new Node("605","6","惠州市"));
        datas.add(new Node("606","6","江门市"));
        datas.add(new Node("607","6","韶关市"));
        datas.add(new Node("608","6","梅州市"));
        datas.add(new Node("609","6","汕头市"));
        datas.add(new Node("610","6","深圳市"));
        datas.add(new Node("611","6","珠海市"));
        datas.add(new Node("612","6","佛山市"));
        datas.add(new Node("613","6","肇庆市"));
        datas.add(new Node("614","6","湛江市"));
        datas.add(new Node("615","6","中山市"));
        datas.add(new Node("616","6","河源市"));
        datas.add(new Node("617","6","清远市"));
        datas.add(new Node("618","6","云浮市"));
        datas.add(new Node("619","6","潮州市"));
        datas.add(new Node("620","6","东莞市"));
        // Because keys are strings, "7" and its children "700" to "713" stay distinct even where a
        // numeric reading might suggest an overlap with other ranges.
        datas.add(new Node("7", "-1", "广西"));
        datas.add(new Node("700","7","防城港市"));
        datas.add(new Node("701","7","南宁市"));
        datas.add(new Node("702","7","崇左市"));
        datas.add(new Node("703","7","来宾市"));
        datas.add(new Node("704","7","柳州市"));
        datas.add(new Node("705","7","桂林市"));
        datas.add(new Node("706","7","梧州市"));
        datas.add(new Node("707","7","贺州市"));
        datas.add(new Node("708","7","贵港市"));
        datas.add(new Node("709","7","玉林市"));
        datas.add(new Node("710","7","百色市"));
        datas.add(new Node("711","7","钦州市"));
        datas.add(new Node("712","7","河池市"));
        datas.add(new Node("713","7","北海市"));
        datas.add(new Node("8", "-1", "贵州"));
        datas.add(new Node("800","8","贵阳市"));
        datas.add(new Node("801","8","遵义市"));
        datas.add(new Node("802","8","安顺市"));
        datas.add(new Node("803","8","黔南布依族苗族自治州"));
        datas.add(new Node("804","8","黔东南苗族侗族自治州"));
        datas.add(new Node("805","8","铜仁市"));
        datas.add(new Node("806","8","毕节市"));
        datas.add(new Node("807","8","六盘水市"));
        datas.add(new Node("808","8","黔西南布依族苗族自治州"));
        datas.add(new Node("9", "-1", "甘肃"));
        datas.add(new Node("900","9","兰州市"));
        datas.add(new Node("901","9","金昌市"));
        datas.add(new Node("902","9","白银市"));
        datas.add(new Node("903","9","天水市"));
        datas.add(new Node("904","9","嘉峪关市"));
        datas.add(new Node("905","9","武威市"));
        datas.add(new Node("906","9","张掖市"));
        datas.add(new Node("907","9","平凉市"));
        datas.add(new Node("908","9","酒泉市"));
        datas.add(new Node("909","9","庆阳市"));
        datas.add(new Node("910","9","定西市"));
        datas.add(new Node("911","9","陇南市"));
        datas.add(new Node("912","9","临夏回族自治州"));
        datas.add(new Node("913","9","甘南藏族自治州"));
        // First two-digit parent key. From here on the prefix is two characters long, so children
        // become four-digit keys: "10" followed by "00" gives "1000", and "10" followed by "10"
        // gives "1010".
        datas.add(new Node("10", "-1", "河北"));
        datas.add(new Node("1000","10","邯郸市"));
        datas.add(new Node("1001","10","石家庄市"));
        datas.add(new Node("1002","10","秦皇岛市"));
        datas.add(new Node("1003","10","保定市"));
        datas.add(new Node("1004","10","张家口市"));
        datas.add(new Node("1005","10","承德市"));
        datas.add(new Node("1006","10","唐山市"));
        datas.add(new Node("1007","10","廊坊市"));
        datas.add(new Node("1008","10","沧州市"));
        datas.add(new Node("1009","10","衡水市"));
        datas.add(new Node("1010","10","邢台市"));
        datas.add(new Node("11", "-1", "湖北"));
        // The two-digit index caps each parent at 100 children, indexes 00 to 99. A 101st child
        // under "1" would get "1" followed by "100", which is "1100", the same key as this entry
        // under "11", so two entries would share one key.
        datas.add(new Node("1100","11","武汉市"));
        datas.add(new Node("1101","11","襄阳市"));
        datas.add(new Node("1102","11","鄂州市"));
        datas.add(new Node("1103","11","孝感市"));
        datas.add(new Node("1104","11","黄冈市"));
        datas.add(new Node("1105","11","黄石市"));
        datas.add(new Node("1106","11","咸宁市"));
        datas.add(new Node("1107","11","荆州市"));
        datas.add(new Node("1108","11","宜昌市"));
        datas.add(new Node("1109","11","恩施土家族苗族自治州"));
        datas.add(new Node("1110","11","神农架林区"));
        datas.add(new Node("1111","11","十堰市"));
        datas.add(new Node("1112","11","随州市"));
        datas.add(new Node("1113","11","荆门市"));
        datas.add(new Node("1114","11","仙桃市"));
        datas.add(new Node("1115","11","天门市"));
        datas.add(new Node("1116","11","潜江市"));
        // Like every parent, this one sits directly before its children, and its key "12" is the
        // prefix of all of them, "1200" to "1212".
        datas.add(new Node("12", "-1", "黑龙江"));
        datas.add(new Node("1200","12","哈尔滨市"));
        datas.add(new Node("1201","12","齐齐哈尔市"));
        datas.add(new Node("1202","12","鸡西市"));
        datas.add(new Node("1203","12","牡丹江市"));
        datas.add(new Node("1204","12","七台河市"));
        datas.add(new Node("1205","12","佳木斯市"));
        datas.add(new Node("1206","12","鹤岗市"));
        datas.add(new Node("1207","12","双鸭山市"));
        datas.add(new Node("1208","12","绥化市"));
        datas.add(new Node("1209","12","黑河市"));
        datas.add(new Node("1210","12","大兴安岭地区"));
        datas.add(new Node("1211","12","伊春市"));
        datas.add(new Node("1212","12","大庆市"));
        datas.add(new Node("13", "-1", "海南"));
        datas.add(new Node("1300","13","海口市"));
        datas.add(new Node("1301","13","三亚市"));
        datas.add(new Node("1302","13","五指山市"));
        datas.add(new Node("1303","13","琼海市"));
        datas.add(new Node("1304","13","儋州市"));
        datas.add(new Node("1305","13","文昌市"));
        datas.add(new Node("1306","13","万宁市"));
        datas.add(new Node("1307","13","东方市"));
        datas.add(new Node("1308","13","澄迈县"));
        datas.add(new Node("1309","13","定安县"));
        datas.add(new Node("1310","13","屯昌县"));
        datas.add(new Node("1311","13","临高县"));
        datas.add(new Node("1312","13","白沙黎族自治县"));
        datas.add(new Node("1313","13","昌江黎族自治县"));
        datas.add(new Node("1314","13","乐东黎族自治县"));
        datas.add(new Node("1315","13","陵水黎族自治县"));
        datas.add(new Node("1316","13","保亭黎族苗族自治县"));
        datas.add(new Node("1317","13","琼中黎族苗族自治县"));
        datas.add(new Node("1318","13","三沙市"));
        datas.add(new Node("14", "-1", "河南"));
        datas.add(new Node("1400","14","商丘市"));
        datas.add(new Node("1401","14","郑州市"));
        datas.add(new Node("1402","14","安阳市"));
        datas.add(new Node("1403","14","新乡市"));
        datas.add(new Node("1404","14","许昌市"));
        datas.add(new Node("1405","14","平顶山市"));
        datas.add(new Node("1406","14","信阳市"));
        datas.add(new Node("1407","14","南阳市"));
        datas.add(new Node("1408","14","开封市"));
        datas.add(new Node("1409","14","洛阳市"));
        datas.add(new Node("1410","14","济源市"));
        datas.add(new Node("1411","14","焦作市"));
        datas.add(new Node("1412","14","鹤壁市"));
        datas.add(new Node("1413","14","濮阳市"));
        datas.add(new Node("1414","14","周口市"));
        datas.add(new Node("1415","14","漯河市"));
        datas.add(new Node("1416","14","驻马店市"));
        datas.add(new Node("1417","14","三门峡市"));
        datas.add(new Node("15", "-1", "湖南"));
        datas.add(new Node("1500","15","岳阳市"));
        datas.add(new Node("1501","15","长沙市"));
        datas.add(new Node("1502","15","湘潭市"));
        datas.add(new Node("1503","15","株洲市"));
        datas.add(new Node("1504","15","衡阳市"));
        datas.add(new Node("1505","15","郴州市"));
        datas.add(new Node("1506","15","常德市"));
        datas.add(new Node("1507","15","益阳市"));
        datas.add(new Node("1508","15","娄底市"));
        datas.add(new Node("1509","15","邵阳市"));
        datas.add(new Node("1510","15","湘西土家族苗族自治州"));
        datas.add(new Node("1511","15","张家界市"));
        datas.add(new Node("1512","15","怀化市"));
        datas.add(new Node("1513","15","永州市"));
        datas.add(new Node("16", "-1", "吉林"));
        datas.add(new Node("1600","16","长春市"));
        datas.add(new Node("1601","16","吉林市"));
        datas.add(new Node("1602","16","延边朝鲜族自治州"));
        datas.add(new Node("1603","16","四平市"));
        datas.add(new Node("1604","16","通化市"));
        datas.add(new Node("1605","16","白城市"));
        datas.add(new Node("1606","16","辽源市"));
        datas.add(new Node("1607","16","松原市"));
        datas.add(new Node("1608","16","白山市"));
        datas.add(new Node("17", "-1", "江苏"));
        datas.add(new Node("1700","17","南京市"));
        datas.add(new Node("1701","17","无锡市"));
        datas.add(new Node("1702","17","镇江市"));
        datas.add(new Node("1703","17","苏州市"));
        datas.add(new Node("1704","17","南通市"));
        datas.add(new Node("1705","17","扬州市"));
        datas.add(new Node("1706","17","盐城市"));
        datas.add(new Node("1707","17","徐州市"));
        datas.add(new Node("1708","17","淮安市"));
        datas.add(new Node("1709","17","连云港市"));
        datas.add(new Node("1710","17","常州市"));
        datas.add(new Node("1711","17","泰州市"));
        datas.add(new Node("1712","17","宿迁市"));
        datas.add(new Node("18", "-1", "江西"));
        datas.add(new Node("1800","18","鹰潭市"));
        datas.add(new Node("1801","18","新余市"));
        datas.add(new Node("1802","18","南昌市"));
        datas.add(new Node("1803","18","九江市"));
        datas.add(new Node("1804","18","上饶市"));
        datas.add(new Node("1805","18","抚州市"));
        datas.add(new Node("1806","18","宜春市"));
        datas.add(new Node("1807","18","吉安市"));
        datas.add(new Node("1808","18","赣州市"));
        datas.add(new Node("1809","18","景德镇市"));
        datas.add(new Node("1810","18","萍乡市"));
        datas.add(new Node("19", "-1", "辽宁"));
        datas.add(new Node("1900","19","沈阳市"));
        datas.add(new Node("1901","19","铁岭市"));
        datas.add(new Node("1902","19","大连市"));
        datas.add(new Node("1903","19","鞍山市"));
        datas.add(new Node("1904","19","抚顺市"));
        datas.add(new Node("1905","19","本溪市"));
        datas.add(new Node("1906","19","丹东市"));
        datas.add(new Node("1907","19","锦州市"));
        datas.add(new Node("1908","19","营口市"));
        datas.add(new Node("1909","19","阜新市"));
        datas.add(new Node("1910","19","辽阳市"));
        datas.add(new Node("1911","19","朝阳市"));
        datas.add(new Node("1912","19","盘锦市"));
        datas.add(new Node("1913","19","葫芦岛市"));
        // Parent keys keep rising by one in add order, so the key of a top-level entry also equals
        // its position among the top-level entries: "20" is the twentieth.
        datas.add(new Node("20", "-1", "内蒙古"));
        datas.add(new Node("2000","20","呼伦贝尔市"));
        datas.add(new Node("2001","20","呼和浩特市"));
        datas.add(new Node("2002","20","包头市"));
        datas.add(new Node("2003","20","乌海市"));
        datas.add(new Node("2004","20","乌兰察布市"));
        datas.add(new Node("2005","20","通辽市"));
        datas.add(new Node("2006","20","赤峰市"));
        datas.add(new Node("2007","20","鄂尔多斯市"));
        datas.add(new Node("2008","20","巴彦淖尔市"));
        datas.add(new Node("2009","20","锡林郭勒盟"));
        datas.add(new Node("2010","20","兴安盟"));
        datas.add(new Node("2011","20","阿拉善盟"));
        datas.add(new Node("21", "-1", "宁夏"));
        datas.add(new Node("2100","21","银川市"));
        datas.add(new Node("2101","21","石嘴山市"));
        datas.add(new Node("2102","21","吴忠市"));
        datas.add(new Node("2103","21","固原市"));
        datas.add(new Node("2104","21","中卫市"));
        datas.add(new Node("22", "-1", "青海"));
        datas.add(new Node("2200","22","海北藏族自治州"));
        datas.add(new Node("2201","22","西宁市"));
        datas.add(new Node("2202","22","海东市"));
        datas.add(new Node("2203","22","黄南藏族自治州"));
        datas.add(new Node("2204","22","海南藏族自治州"));
        datas.add(new Node("2205","22","果洛藏族自治州"));
        datas.add(new Node("2206","22","玉树藏族自治州"));
        datas.add(new Node("2207","22","海西蒙古族藏族自治州"));
        datas.add(new Node("23", "-1", "山西"));
        datas.add(new Node("2300","23","朔州市"));
        datas.add(new Node("2301","23","忻州市"));
        datas.add(new Node("2302","23","太原市"));
        datas.add(new Node("2303","23","大同市"));
        datas.add(new Node("2304","23","阳泉市"));
        datas.add(new Node("2305","23","晋中市"));
        datas.add(new Node("2306","23","长治市"));
        datas.add(new Node("2307","23","晋城市"));
        datas.add(new Node("2308","23","临汾市"));
        datas.add(new Node("2309","23","吕梁市"));
        datas.add(new Node("2310","23","运城市"));
        datas.add(new Node("24", "-1", "陕西"));
        datas.add(new Node("2400","24","西安市"));
        datas.add(new Node("2401","24","咸阳市"));
        datas.add(new Node("2402","24","延安市"));
        datas.add(new Node("2403","24","榆林市"));
        datas.add(new Node("2404","24","渭南市"));
        datas.add(new Node("2405","24","商洛市"));
        datas.add(new Node("2406","24","安康市"));
        datas.add(new Node("2407","24","汉中市"));
        datas.add(new Node("2408","24","宝鸡市"));
        datas.add(new Node("2409","24","铜川市"));
        datas.add(new Node("25", "-1", "上海"));
        // "25" has exactly one child, "2500". A childless top-level entry such as "3" or "28" has
        // nothing to expand, but this one has a single second-level entry under it.
        datas.add(new Node("2500","25","上海市"));
        datas.add(new Node("26", "-1", "山东"));
        datas.add(new Node("2600","26","菏泽市"));
        datas.add(new Node("2601","26","济南市"));
        datas.add(new Node("2602","26","青岛市"));
        datas.add(new Node("2603","26","淄博市"));
        datas.add(new Node("2604","26","德州市"));
        datas.add(new Node("2605","26","烟台市"));
        datas.add(new Node("2606","26","潍坊市"));
        datas.add(new Node("2607","26","济宁市"));
        datas.add(new Node("2608","26","泰安市"));
        datas.add(new Node("2609","26","临沂市"));
        datas.add(new Node("2610","26","滨州市"));
        datas.add(new Node("2611","26","东营市"));
        datas.add(new Node("2612","26","威海市"));
        datas.add(new Node("2613","26","枣庄市"));
        datas.add(new Node("2614","26","日照市"));
        datas.add(new Node("2615","26","莱芜市"));
        datas.add(new Node("2616","26","聊城市"));
        datas.add(new Node("27", "-1", "四川"));
        datas.add(new Node("2700","27","成都市"));
        datas.add(new Node("2701","27","攀枝花市"));
        datas.add(new Node("2702","27","自贡市"));
        datas.add(new Node("2703","27","绵阳市"));
        datas.add(new Node("2704","27","南充市"));
        datas.add(new Node("2705","27","达州市"));
        datas.add(new Node("2706","27","遂宁市"));
        datas.add(new Node("2707","27","广安市"));
        datas.add(new Node("2708","27","巴中市"));
        datas.add(new Node("2709","27","泸州市"));
        datas.add(new Node("2710","27","宜宾市"));
        datas.add(new Node("2711","27","资阳市"));
        datas.add(new Node("2712","27","内江市"));
        datas.add(new Node("2713","27","乐山市"));
        datas.add(new Node("2714","27","眉山市"));
        datas.add(new Node("2715","27","凉山彝族自治州"));
        datas.add(new Node("2716","27","雅安市"));
        datas.add(new Node("2717","27","甘孜藏族自治州"));
        datas.add(new Node("2718","27","阿坝藏族羌族自治州"));
        datas.add(new Node("2719","27","德阳市"));
        // Index 20, used here and in "620" under "6", is the highest index in the list, so every
        // parent is well within the 100-child limit of the two-digit index.
        datas.add(new Node("2720","27","广元市"));
        // Two "-1" entries in a row ("28" and then "29") mean the first has no children, because
        // children are always placed straight after their own parent.
        datas.add(new Node("28", "-1", "天津"));
        datas.add(new Node("29", "-1", "台湾"));
        datas.add(new Node("30", "-1", "西藏"));
        datas.add(new Node("3000","30","拉萨市"));
        datas.add(new Node("3001","30","日喀则市"));
        datas.add(new Node("3002","30","山南市"));
        datas.add(new Node("3003","30","林芝市"));
        datas.add(new Node("3004","30","昌都市"));
        datas.add(new Node("3005","30","那曲地区"));
        datas.add(new Node("3006","30","阿里地区"));
        datas.add(new Node("31", "-1", "新疆"));
        // Indexes follow add order, not label order. Under "31" the first child, "3100", is 塔城地区,
        // while 乌鲁木齐市 only comes at "3107".
        datas.add(new Node("3100","31","塔城地区"));
        datas.add(new Node("3101","31","哈密地区"));
        datas.add(new Node("3102","31","和田地区"));
        datas.add(new Node("3103","31","阿勒泰地区"));
        datas.add(new Node("3104","31","克孜勒苏柯尔克孜自治州"));
        datas.add(new Node("3105","31","博尔塔拉蒙古自治州"));
        datas.add(new Node("3106","31","克拉玛依市"));
        datas.add(new Node("3107","31","乌鲁木齐市"));
        datas.add(new Node("3108","31","石河子市"));
        datas.add(new Node("3109","31","昌吉回族自治州"));
        datas.add(new Node("3110","31","五家渠市"));
        datas.add(new Node("3111","31","吐鲁番市"));
        datas.add(new Node("3112","31","巴音郭楞蒙古自治州"));
        datas.add(new Node("3113","31","阿克苏地区"));
        datas.add(new Node("3114","31","阿拉尔市"));
        datas.add(new Node("3115","31","喀什地区"));
        datas.add(new Node("3116","31","图木舒克市"));
        datas.add(new Node("3117","31","伊犁哈萨克自治州"));
        // Another childless top-level entry, followed directly by the next parent, "33".
        datas.add(new Node("32", "-1", "香港"));
        datas.add(new Node("33", "-1", "云南"));
        datas.add(new Node("3300","33","西双版纳傣族自治州"));
        datas.add(new Node("3301","33","德宏傣族景颇族自治州"));
        datas.add(new Node("3302","33","昭通市"));
        datas.add(new Node("3303","33","昆明市"));
        datas.add(new Node("3304","33","大理白族自治州"));
        datas.add(new Node("3305","33","红河哈尼族彝族自治州"));
        datas.add(new Node("3306","33","曲靖市"));
        datas.add(new Node("3307","33","保山市"));
        datas.add(new Node("3308","33","文山壮族苗族自治州"));
        datas.add(new Node("3309","33","玉溪市"));
        datas.add(new Node("3310","33","楚雄彝族自治州"));
        datas.add(new Node("3311","33","普洱市"));
        datas.add(new Node("3312","33","临沧市"));
        datas.add(new Node("3313","33","怒江傈僳族自治州"));
        datas.add(new Node("3314","33","迪庆藏族自治州"));
        datas.add(new Node("3315","33","丽江市"));
        // Highest parent key. Keeping the scheme means a new top-level entry would take "35", with
        // its children numbered "3500" onward and added straight after it.
        datas.add(new Node("34", "-1", "浙江"));
        datas.add(new Node("3400","34","舟山市"));
        datas.add(new Node("3401","34","衢州市"));
        datas.add(new Node("3402","34","杭州市"));
        datas.add(new Node("3403","34","湖州市"));
        datas.add(new Node("3404","34","嘉兴市"));
        datas.add(new Node("3405","34","宁波市"));
        datas.add(new Node("3406","34","绍兴市"));
        datas.add(new Node("3407","34","温州市"));
        datas.add(new Node("3408","34","丽水市"));
        datas.add(new Node("3409","34","金华市"));
        datas.add(new Node("3410","34","台州市"));
        // The list is returned exactly as built, with no sorting. Its order is the order of the
        // add calls above, and nothing here checks for duplicate keys or for a parent key that
        // matches no entry.
        return datas;
    }

}
