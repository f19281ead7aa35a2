package veldetra.app.domain.model.util.conType

/**
 * The sheets a driver works on. id is the sheet's number (matched against a time window's typeId
 * and used as the key of the saved order); type is the sheet's part of the request path.
 */
enum class ConsignmentType(val id: Int, val type: String) {
    PICKUP_SHEET(0, "pickupSheet"),
    RUNSHEET(1, "runsheet"),
    RETURN_SHEET(2, "returnSheet"),
    NSD_SHEET(3, "nsdSheet")
}
