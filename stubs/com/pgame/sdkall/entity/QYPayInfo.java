/* Stand-in for the QY SDK's pay order: keeps each value that is set, in order, for the log. */
package com.pgame.sdkall.entity;

import java.util.LinkedHashMap;

public class QYPayInfo {
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

	public void setCallBackStr(String v) {
		values.put("callBackStr", v);
	}

	public void setCpOrderId(String v) {
		values.put("cpOrderId", v);
	}

	public void setGameGold(String v) {
		values.put("gameGold", v);
	}

	public void setMoreCharge(int v) {
		values.put("moreCharge", v);
	}

	public void setNoticeUrl(String v) {
		values.put("noticeUrl", v);
	}

	public void setPayType(int v) {
		values.put("payType", v);
	}

	public void setProductName(String v) {
		values.put("productName", v);
	}

	public void setRate(int v) {
		values.put("rate", v);
	}

	public void setRoleId(String v) {
		values.put("roleId", v);
	}

	public void setRoleName(String v) {
		values.put("roleName", v);
	}

	public void setMoney(int v) {
		values.put("money", v);
	}

	public void setExStr(String v) {
		values.put("exStr", v);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
