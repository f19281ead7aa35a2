/*
 * Maps a driver DTO to DriverModel field by field.
 */
package veldetra.app.data.remote.dto.response.util.driver

import veldetra.app.domain.model.util.driver.DriverModel

/**
 * email is the only field that gets a fallback: a null email becomes an empty string.
 */
fun DriverDto.toDomainModel(): DriverModel =
    DriverModel(
        userNo = userNo,
        fullName = fullName,
        userName = userName,
        email = email ?: "",
        status = status
    )
