/*
 * Stand-in for the IServer device's middleware service (port 10096), not the device: it reads a
 * <MiddleWareBasicInfo> command and answers from the state seeded by the "middleware" part of
 * stubs/device.json: system services and their state, the Tomcat admin account and sites, the
 * MySQL admin account, users with their grants, and databases (whose content a backup writes to a
 * file as JSON, name -> content, and a restore reads back).
 */
package com.zenralio.iserver.device;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.zenralio.iserver.api.support.IServerXmlEncoder;
import com.zenralio.iserver.api.support.obj.MiddleWareBasicInfo;

@SuppressWarnings("unchecked")
public class MiddlewareService implements Service {

	private final JSONObject services;
	private final JSONObject tomcat;
	private final JSONObject sites;
	private final JSONObject mysql;
	private final JSONObject users;
	private final JSONObject databases;

	public MiddlewareService(JSONObject data) {
		services = (JSONObject) data.get("services");
		tomcat = (JSONObject) data.get("tomcat");
		sites = (JSONObject) tomcat.get("sites");
		mysql = (JSONObject) data.get("mysql");
		users = (JSONObject) mysql.get("users");
		databases = (JSONObject) mysql.get("databases");
	}

	/** The grants (db.table -> permissions) of a MySQL user, or null where there is no such user. */
	public synchronized Map<String, List<String>> grants(String user) {
		JSONObject u = (JSONObject) users.get(user);
		return u == null ? null : (Map<String, List<String>>) u.get("grants");
	}

	/** The MySQL databases, name -> content (live: tests may change a database's content). */
	public Map<String, Object> databases() {
		return databases;
	}

	@Override
	public synchronized String answer(String request) throws Exception {
		MiddleWareBasicInfo cmd;
		try {
			cmd = IServerXmlEncoder.parseIServerMiddleWareBasicInfo(request);
		} catch (Exception e) {
			return DeviceStandIn.CMD_NOT_FOUND;
		}
		String c = cmd.getCmd();
		List<String> p = cmd.getParams();
		switch (c) {
		case "Start":
		case "Stop":
		case "Status":
			String name = cmd.getMiddleWareName();
			if (!services.containsKey(name)) {
				return "False:服务不存在 " + name;
			}
			if (c.equals("Status")) {
				return (String) services.get(name);
			}
			services.put(name, c.equals("Start") ? "Running" : "Stopped");
			return "OK";
		case "Tomcat_SiteList":
			if (!p.get(0).equals(tomcat.get("adminUser"))) {
				return "False:Tomcat管理用户错误";
			}
			StringBuilder sb = new StringBuilder();
			for (Object site : sites.keySet()) {
				sb.append(site).append(':').append(sites.get(site)).append("\r\n");
			}
			return sb.toString();
		case "Tomcat_AddSite":
		case "Tomcat_DeleteSite":
		case "Tomcat_StartSite":
		case "Tomcat_StopSite":
			if (!p.get(1).equals(tomcat.get("adminUser")) || !p.get(2).equals(tomcat.get("adminPwd"))) {
				return "False:Tomcat管理用户或密码错误";
			}
			String site = c.equals("Tomcat_AddSite") ? new File(p.get(0)).getName().replaceFirst("\\.war$", "") : p.get(0);
			if (c.equals("Tomcat_AddSite")) {
				if (!new File(p.get(0)).exists() || sites.containsKey(site)) {
					return "False:无法部署 " + p.get(0);
				}
			} else if (!sites.containsKey(site)) {
				return "False:站点不存在 " + site;
			}
			if (c.equals("Tomcat_DeleteSite")) {
				sites.remove(site);
			} else {
				sites.put(site, c.equals("Tomcat_StopSite") ? "stopped" : "running");
			}
			return "OK";
		case "Mysql_AddUser":
		case "Mysql_DeleteUser":
		case "Mysql_Grant":
		case "Mysql_Revoke":
		case "Mysql_BackUp":
		case "Mysql_Restore":
		case "Restore_MySql_All":
			if (!p.get(0).equals(mysql.get("adminUser")) || !p.get(1).equals(mysql.get("adminPwd"))) {
				return "False:MySQL管理用户或密码错误";
			}
			return c.equals("Mysql_BackUp") || c.contains("Restore") ? dump(c, p) : user(c, p);
		default:
			return DeviceStandIn.CMD_NOT_FOUND;
		}
	}

	/** AddUser / DeleteUser / Grant / Revoke: adminUser, adminPwd, host, user, (password | db.table, permissions). */
	private String user(String c, List<String> p) {
		String user = p.get(3);
		JSONObject u = (JSONObject) users.get(user);
		if (c.equals("Mysql_AddUser")) {
			if (u != null) {
				return "False:用户已存在 " + user;
			}
			u = new JSONObject();
			u.put("host", p.get(2));
			u.put("password", p.get(4));
			u.put("grants", new JSONObject());
			users.put(user, u);
			return "OK";
		}
		if (u == null) {
			return "False:用户不存在 " + user;
		}
		if (c.equals("Mysql_DeleteUser")) {
			users.remove(user);
			return "OK";
		}
		JSONObject grants = (JSONObject) u.get("grants");
		JSONArray held = (JSONArray) grants.get(p.get(4));
		if (c.equals("Mysql_Revoke") && held == null) {
			return "False:没有该授权 " + p.get(4);
		}
		if (held == null) {
			grants.put(p.get(4), held = new JSONArray());
		}
		for (String perm : p.get(5).split(",")) {
			held.remove(perm.trim());
			if (c.equals("Mysql_Grant")) {
				held.add(perm.trim());
			}
		}
		if (held.isEmpty()) {
			grants.remove(p.get(4));
		}
		return "OK";
	}

	/** BackUp / Restore: adminUser, adminPwd, dbName, path; Restore_MySql_All: adminUser, adminPwd, path. */
	private String dump(String c, List<String> p) throws Exception {
		if (c.equals("Mysql_BackUp")) {
			String db = p.get(2);
			JSONObject out = new JSONObject();
			if (db.equals("--all-databases")) {
				out.putAll(databases);
			} else if (databases.containsKey(db)) {
				out.put(db, databases.get(db));
			} else {
				return "False:数据库不存在 " + db;
			}
			Files.write(Paths.get(p.get(3)), out.toJSONString().getBytes(StandardCharsets.UTF_8));
			return "OK";
		}
		String path = p.get(p.size() - 1);
		if (!new File(path).isFile()) {
			return "False:备份文件不存在 " + path;
		}
		JSONObject in = (JSONObject) new JSONParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		if (c.equals("Restore_MySql_All")) {
			databases.putAll(in);
		} else if (in.containsKey(p.get(2))) {
			databases.put(p.get(2), in.get(p.get(2)));
		} else {
			return "False:备份中没有数据库 " + p.get(2);
		}
		return "OK";
	}
}
