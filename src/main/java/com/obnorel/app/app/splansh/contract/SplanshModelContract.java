/*
 * Declares the model side for Splansh on top of IModel: one call that turns a DetailRequest into
 * an Observable emitting DetailResponse.
 */
package com.obnorel.app.app.splansh.contract;

import com.jess.arms.mvp.IModel;
import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;

import io.reactivex.Observable;

public interface SplanshModelContract extends IModel{

    Observable<DetailResponse> requestDetail(DetailRequest request);

}
