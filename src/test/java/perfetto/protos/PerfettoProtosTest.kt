/*
 * Round-trip tests for the generated protobuf classes: each test builds a message with nested
 * fields, encodes and decodes it through its ADAPTER, and compares the result.
 */
package perfetto.protos

import org.junit.Assert.assertEquals
import org.junit.Test

class PerfettoProtosTest {

    @Test
    fun traceProcessorRpcRoundTrips() {
        val rpc = TraceProcessorRpc(
            seq = 7,
            request = TraceProcessorRpc.TraceProcessorMethod.TPM_RESET_TRACE_PROCESSOR,
            reset_trace_processor_args = ResetTraceProcessorArgs(
                drop_track_event_data_before =
                    ResetTraceProcessorArgs.DropTrackEventDataBefore.TRACK_EVENT_RANGE_OF_INTEREST,
                ingest_ftrace_in_raw_table = true,
            ),
        )
        // Equality on the decoded copy covers every field at once, including the nested enum and
        // the boolean.
        val bytes = TraceProcessorRpc.ADAPTER.encode(rpc)
        val back = TraceProcessorRpc.ADAPTER.decode(bytes)
        assertEquals(rpc, back)
        // A separate check on one nested field, read through ?. because the nested args are
        // nullable.
        assertEquals(true, back.reset_trace_processor_args?.ingest_ftrace_in_raw_table)
    }

    @Test
    fun androidCodecMetricsRoundTrips() {
        val metrics = AndroidCodecMetrics(
            cpu_usage = listOf(
                AndroidCodecMetrics.CpuUsage(
                    process_name = "media.codec",
                    thread_cpu_ns = 1_500,
                    num_threads = 3,
                    core_data = listOf(AndroidCpuMetric.CoreTypeData(type = "big")),
                ),
            ),
            codec_function = listOf(
                AndroidCodecMetrics.CodecFunction(
                    codec_string = "c2.decoder",
                    detail = AndroidCodecMetrics.Detail(thread_name = "t1", total_cpu_ns = 9),
                ),
            ),
        )
        val back = AndroidCodecMetrics.ADAPTER.decode(AndroidCodecMetrics.ADAPTER.encode(metrics))
        assertEquals(metrics, back)
        // single() fails the test unless each list decoded to exactly one element.
        assertEquals("big", back.cpu_usage.single().core_data.single().type)
        // The expected value is 9L because total_cpu_ns decodes as a Long; an Int 9 would not
        // equal it under assertEquals(Object, Object).
        assertEquals(9L, back.codec_function.single().detail?.total_cpu_ns)
    }
}
