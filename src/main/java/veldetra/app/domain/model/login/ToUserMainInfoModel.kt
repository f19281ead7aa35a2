/*
 * A plain-function form of the User extension; it only delegates to it.
 */
package veldetra.app.domain.model.login

import veldetra.app.domain.model.login.userFetchData.UserMainInfo

fun toUserMainInfoModel(user: User): UserMainInfo = user.toUserMainInfoModel()
