/* Stand-in for the QY SDK's role report: keeps each value that is set, in order, for the log. */
package com.pgame.sdkall.entity;

import java.util.LinkedHashMap;

public class RoleInfos {
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

	public void setInfoType(int v) {
		values.put("infoType", v);
	}

	public void setRoleId(String v) {
		values.put("roleId", v);
	}

	public void setRoleLevel(String v) {
		values.put("roleLevel", v);
	}

	public void setServerId(String v) {
		values.put("serverId", v);
	}

	public void setRoleName(String v) {
		values.put("roleName", v);
	}

	public void setServerName(String v) {
		values.put("serverName", v);
	}

	public void setCreateRoleTime(String v) {
		values.put("createRoleTime", v);
	}

	public void setBalance(String v) {
		values.put("balance", v);
	}

	public void setPartyName(String v) {
		values.put("partyName", v);
	}

	public void setRoleUpLevelTime(String v) {
		values.put("roleUpLevelTime", v);
	}

	public void setVip(String v) {
		values.put("vip", v);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
