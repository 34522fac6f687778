/*
 * Tests the API factory: for version "1.0", each API_TYPE except API_TYPE_USER must map to one
 * specific implementation class whose return info reports API_CODE_OK, while API_TYPE_USER must
 * yield null. Two other version strings are checked for their distinct refusal results: "2.0"
 * gives the unavailable code and message, "3.0" the unsupported pair. The tests only observe what
 * IServerAPI.getIServerAPI returns and what its API_RET holds, so they fix the contract callers
 * depend on.
 */
package com.zenralio.iserver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

import com.zenralio.iserver.api.IServerAPI.API_TYPE;
import com.zenralio.iserver.api.ap.IServerAPAPI;
import com.zenralio.iserver.api.app.IServerAPPAPI;
import com.zenralio.iserver.api.appstore.IServerAppStoreAPI;
import com.zenralio.iserver.api.base.IServerApiBase;
import com.zenralio.iserver.api.bo.IServerBoAPI;
import com.zenralio.iserver.api.comm.IServerCommAPI;
import com.zenralio.iserver.api.core.IServerCoreAPI;
import com.zenralio.iserver.api.core.IServerLogAPI;
import com.zenralio.iserver.api.environment.IServerNetWorkAPI;
import com.zenralio.iserver.api.idcard.IServerIDCardAPI;
import com.zenralio.iserver.api.middleware.IServerMiddlewareAPI;
import com.zenralio.iserver.api.nfc.IServerNfcAPI;
import com.zenralio.iserver.api.plat.IServerUploadAPI;
import com.zenralio.iserver.api.pos.IServerPosAPI;
import com.zenralio.iserver.api.statellite.IServerStatelliteAPI;
import com.zenralio.iserver.api.system.IServerLogonUserAPI;
import com.zenralio.iserver.api.system.IServerProviderAPI;
import com.zenralio.iserver.api.system.IServerSystemInfoAPI;
import com.zenralio.iserver.api.userabout.IServerUserAbout;

public class IServerAPITest {

	@Test
	public void factoryHandsOutTheApiOfEachType() {
		// The EnumMap holds the expected class per type; a type missing from it gives an expected
		// value of null, which fails against api.getClass() with the type's name as the message.
		Map<API_TYPE, Class<?>> expected = new EnumMap<API_TYPE, Class<?>>(API_TYPE.class);
		expected.put(API_TYPE.API_TYPE_CORE, IServerCoreAPI.class);
		expected.put(API_TYPE.API_TYPE_LOGIN, IServerLogonUserAPI.class);
		expected.put(API_TYPE.API_TYPE_APPS, IServerAPPAPI.class);
		expected.put(API_TYPE.API_TYPE_NETWORK, IServerNetWorkAPI.class);
		expected.put(API_TYPE.API_TYPE_LOG, IServerLogAPI.class);
		expected.put(API_TYPE.API_TYPE_SYSTEMINFO, IServerSystemInfoAPI.class);
		expected.put(API_TYPE.API_TYPE_STATELLITE, IServerStatelliteAPI.class);
		expected.put(API_TYPE.API_TYPE_MIDDLEWARE, IServerMiddlewareAPI.class);
		expected.put(API_TYPE.API_TYPE_PROVIDER, IServerProviderAPI.class);
		expected.put(API_TYPE.API_TYPE_AP, IServerAPAPI.class);
		expected.put(API_TYPE.API_TYPE_PLAT, IServerUploadAPI.class);
		expected.put(API_TYPE.API_TYPE_BO, IServerBoAPI.class);
		expected.put(API_TYPE.API_TYPE_COMM, IServerCommAPI.class);
		expected.put(API_TYPE.API_TYPE_NFC, IServerNfcAPI.class);
		expected.put(API_TYPE.API_TYPE_IDCARD, IServerIDCardAPI.class);
		expected.put(API_TYPE.API_TYPE_ABOUT_USER, IServerUserAbout.class);
		expected.put(API_TYPE.API_TYPE_POS, IServerPosAPI.class);
		expected.put(API_TYPE.API_TYPE_APPSTORE, IServerAppStoreAPI.class);
		// Looping over API_TYPE.values() means a newly added enum constant is covered
		// automatically: unless it is mapped above or is API_TYPE_USER, the test fails.
		for (API_TYPE t : API_TYPE.values()) {
			IServerApiBase api = IServerAPI.getIServerAPI("1.0", t);
			if (t == API_TYPE.API_TYPE_USER) {
				assertNull(api);
			} else {
				assertEquals(t.name(), expected.get(t), api.getClass());
				// Checks the returned instance's return info holds API_CODE_OK, not only that the
				// right class was built.
				assertEquals(IServerAPI.API_CODE_OK, api.API_RET.getERR_CODE());
			}
		}
	}

	@Test
	public void otherVersionsAreRefused() {
		IServerApiBase api = IServerAPI.getIServerAPI("2.0", API_TYPE.API_TYPE_CORE);
		// A refused version still returns an object rather than null, since API_RET is read
		// without a null check; callers get the reason from its code and message.
		assertEquals(IServerAPI.API_CODE_UNAVAILABLE, api.API_RET.getERR_CODE());
		assertEquals(IServerAPI.API_MSG_UNAVAILABLE, api.API_RET.getERR_MESSAGE());
		api = IServerAPI.getIServerAPI("3.0", API_TYPE.API_TYPE_CORE);
		assertEquals(IServerAPI.API_CODE_UNSUPPORT, api.API_RET.getERR_CODE());
		assertEquals(IServerAPI.API_MSG_UNSUPPORT, api.API_RET.getERR_MESSAGE());
	}
}
