package veldetra.app.data.remote.dto.request.home.consignments

/**
 * Common parent of the sheet request bodies, so one call can take either of them.
 */
interface AnyTypeConsignments
