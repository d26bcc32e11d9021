package com.telrovex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrovex.app.bean.CategorySeriesMachineBean;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The app's API client against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void getReachesTheServerAndParsesTheSeries() {
        AtomicReference<Object> result = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "seriesClassificationAndSeries.get");
        params.put("client_type", "1");
        HttpUtil.get(RuntimeEnvironment.getApplication(), params, new HttpCallBack<List<CategorySeriesMachineBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<CategorySeriesMachineBean>> bean) {
                result.set(bean);
            }

            @Override
            public void callBackWhenFail(String error) {
                result.set(error);
            }
        });
        Backend.await(() -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof SimpleResponse);
        @SuppressWarnings("unchecked")
        SimpleResponse<List<CategorySeriesMachineBean>> response = (SimpleResponse<List<CategorySeriesMachineBean>>) result.get();
        assertTrue(response.isSuccess());
        assertFalse(response.getData().isEmpty());
    }
}
