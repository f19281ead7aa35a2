/*
 * Defines immutable Wire message types for codec metrics: a top-level message holding repeated
 * CpuUsage and CodecFunction entries, where each CodecFunction may nest a Detail and each CpuUsage
 * nests CoreTypeData entries from AndroidCpuMetric. Each type pairs its value class with a
 * companion ADAPTER that sizes, encodes forward or in reverse, decodes by tag and redacts. The
 * top-level adapter hands each list element to the nested adapters, so encoding and decoding walk
 * down the message tree and back up. Unrecognised tags are kept as unknownFields through decode,
 * equality, hashing and re-encoding, and redact drops them at every level.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString
import perfetto.protos.AndroidCpuMetric.CoreTypeData

/**
 * Top-level message. Both lists default to empty, and unknownFields carries the bytes of tags this
 * class does not read, so they survive a decode and re-encode round trip.
 */
class AndroidCodecMetrics(
  cpu_usage: List<CpuUsage> = emptyList(),
  codec_function: List<CodecFunction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidCodecMetrics, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1, repeated. The field holds immutableCopyOf of the constructor argument, so changes the
   * caller makes to its own list afterwards do not reach this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "perfetto.protos.AndroidCodecMetrics${'$'}CpuUsage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val cpu_usage: List<CpuUsage> = immutableCopyOf("cpu_usage", cpu_usage)

  /**
   * Tag 2, repeated, stored the same way as cpu_usage. Entry order is kept as decoded or as passed
   * in.
   */
  @field:WireField(
    tag = 2,
    adapter = "perfetto.protos.AndroidCodecMetrics${'$'}CodecFunction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val codec_function: List<CodecFunction> = immutableCopyOf("codec_function", codec_function)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not offered for Kotlin use. The method is hidden from Kotlin callers and throws
   * AssertionError if reached, so derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality is structural and includes unknownFields. Two messages with identical lists but
   * different unrecognised bytes compare unequal. Lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidCodecMetrics) return false
    if (unknownFields != other.unknownFields) return false
    return cpu_usage == other.cpu_usage
        && codec_function == other.codec_function
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. A hash that
   * really equals 0 is recomputed on every call, which stays correct because the message is
   * immutable. Each step folds in the next field as result*37 + h, so with unknownFields hash u
   * and list hashes a and b the result is (u*37 + a)*37 + b, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cpu_usage.hashCode()
      result = result * 37 + codec_function.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a default instance prints as AndroidCodecMetrics{}. unknownFields
   * never appear in the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (cpu_usage.isNotEmpty()) result += """cpu_usage=$cpu_usage"""
    if (codec_function.isNotEmpty()) result += """codec_function=$codec_function"""
    return result.joinToString(prefix = "AndroidCodecMetrics{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this instance's value, so copy(cpu_usage = x) replaces one list and
   * keeps the other list and unknownFields. The constructor then copies the lists again.
   */
  fun copy(
    cpu_usage: List<CpuUsage> = this.cpu_usage,
    codec_function: List<CodecFunction> = this.codec_function,
    unknownFields: ByteString = this.unknownFields,
  ): AndroidCodecMetrics = AndroidCodecMetrics(cpu_usage, codec_function, unknownFields)

  /**
   * Pairs a codec string and a process name with an optional Detail. All three fields are
   * nullable, and null means the tag was absent on the wire rather than set to a default.
   */
  class CodecFunction(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    val codec_string: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    val process_name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "perfetto.protos.AndroidCodecMetrics${'$'}Detail#ADAPTER",
      schemaIndex = 2,
    )
    val detail: Detail? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CodecFunction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first as a quick reject, then the three fields. detail is compared
    // through Detail's own equals.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CodecFunction) return false
      if (unknownFields != other.unknownFields) return false
      return codec_string == other.codec_string
          && process_name == other.process_name
          && detail == other.detail
    }

    // Uses the same cached 37-multiplier scheme as the outer message. A null field contributes 0,
    // so a null detail makes the last step result*37 + 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (codec_string?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (detail?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Lists only the non-null fields. Strings go through sanitize before joining, and detail
    // prints through its own toString.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (codec_string != null) result += """codec_string=${sanitize(codec_string)}"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (detail != null) result += """detail=$detail"""
      return result.joinToString(prefix = "CodecFunction{", separator = ", ", postfix = "}")
    }

    fun copy(
      codec_string: String? = this.codec_string,
      process_name: String? = this.process_name,
      detail: Detail? = this.detail,
      unknownFields: ByteString = this.unknownFields,
    ): CodecFunction = CodecFunction(codec_string, process_name, detail, unknownFields)

    // Holds the adapter that the constructor passes to the Message superclass. It does all encode,
    // decode and redact work for this type.
    companion object {
      // Declared LENGTH_DELIMITED because the message is written as a length-prefixed nested field
      // inside its parent. PROTO_2 lets unset optional fields stay null instead of taking
      // defaults.
      @JvmField
      val ADAPTER: ProtoAdapter<CodecFunction> = object : ProtoAdapter<CodecFunction>(
        FieldEncoding.LENGTH_DELIMITED, 
        CodecFunction::class, 
        "type.googleapis.com/perfetto.protos.AndroidCodecMetrics.CodecFunction", 
        PROTO_2, 
        null, 
        "protos/perfetto/metrics/perfetto_merged_metrics.proto"
      ) {
        // The size is the unknownFields byte count plus each field's tagged size, and a null field
        // adds nothing. This must equal what encode writes, because a parent uses it as the length
        // prefix for this nested message.
        override fun encodedSize(`value`: CodecFunction): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.codec_string)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
          size += Detail.ADAPTER.encodedSizeWithTag(3, value.detail)
          return size
        }

        // Writes the known fields in tag order 1, 2, 3, then appends the unknownFields bytes
        // unchanged.
        override fun encode(writer: ProtoWriter, `value`: CodecFunction) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.codec_string)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          Detail.ADAPTER.encodeWithTag(writer, 3, value.detail)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards, so the steps run opposite to
        // the forward encode. Writing unknownFields first places them last in the final bytes,
        // giving the same layout as the forward path.
        override fun encode(writer: ReverseProtoWriter, `value`: CodecFunction) {
          writer.writeBytes(value.unknownFields)
          Detail.ADAPTER.encodeWithTag(writer, 3, value.detail)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.codec_string)
        }

        // Starts every field at null and fills it when its tag appears. If a tag repeats, the
        // later value overwrites the earlier one. Other tags go to readUnknownField, and
        // forEachTag returns them collected as the unknownFields bytes.
        override fun decode(reader: ProtoReader): CodecFunction {
          var codec_string: String? = null
          var process_name: String? = null
          var detail: Detail? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> codec_string = ProtoAdapter.STRING.decode(reader)
              2 -> process_name = ProtoAdapter.STRING.decode(reader)
              3 -> detail = Detail.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CodecFunction(
            codec_string = codec_string,
            process_name = process_name,
            detail = detail,
            unknownFields = unknownFields
          )
        }

        // Redacts detail through Detail's adapter and clears unknownFields. codec_string and
        // process_name are kept as they are.
        override fun redact(`value`: CodecFunction): CodecFunction = value.copy(
          detail = value.detail?.let(Detail.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed version number for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * CPU usage keyed by process and thread name. Declaration order does not follow tag order:
   * thread_cpu_ns is tag 6 and num_threads is tag 4, while schemaIndex follows the declaration.
   */
  class CpuUsage(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    val process_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    val thread_name: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      schemaIndex = 2,
    )
    val thread_cpu_ns: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      schemaIndex = 3,
    )
    val num_threads: Int? = null,
    core_data: List<CoreTypeData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CpuUsage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 5 list of AndroidCpuMetric.CoreTypeData entries, held through immutableCopyOf
     * like the outer lists.
     */
    @field:WireField(
      tag = 5,
      adapter = "perfetto.protos.AndroidCpuMetric${'$'}CoreTypeData#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
    )
    val core_data: List<CoreTypeData> = immutableCopyOf("core_data", core_data)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields and all five fields must match. core_data compares element by element, in
     * order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CpuUsage) return false
      if (unknownFields != other.unknownFields) return false
      return process_name == other.process_name
          && thread_name == other.thread_name
          && thread_cpu_ns == other.thread_cpu_ns
          && num_threads == other.num_threads
          && core_data == other.core_data
    }

    /**
     * Folds unknownFields, the four nullable fields (null counts as 0) and the core_data list into
     * the cached hash. The fold follows declaration order, not tag order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (thread_name?.hashCode() ?: 0)
        result = result * 37 + (thread_cpu_ns?.hashCode() ?: 0)
        result = result * 37 + (num_threads?.hashCode() ?: 0)
        result = result * 37 + core_data.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Skips null fields and an empty core_data list. Names are sanitized, and numbers are printed
     * as they are.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (thread_name != null) result += """thread_name=${sanitize(thread_name)}"""
      if (thread_cpu_ns != null) result += """thread_cpu_ns=$thread_cpu_ns"""
      if (num_threads != null) result += """num_threads=$num_threads"""
      if (core_data.isNotEmpty()) result += """core_data=$core_data"""
      return result.joinToString(prefix = "CpuUsage{", separator = ", ", postfix = "}")
    }

    fun copy(
      process_name: String? = this.process_name,
      thread_name: String? = this.thread_name,
      thread_cpu_ns: Long? = this.thread_cpu_ns,
      num_threads: Int? = this.num_threads,
      core_data: List<CoreTypeData> = this.core_data,
      unknownFields: ByteString = this.unknownFields,
    ): CpuUsage = CpuUsage(process_name, thread_name, thread_cpu_ns, num_threads, core_data,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CpuUsage> = object : ProtoAdapter<CpuUsage>(
        FieldEncoding.LENGTH_DELIMITED, 
        CpuUsage::class, 
        "type.googleapis.com/perfetto.protos.AndroidCodecMetrics.CpuUsage", 
        PROTO_2, 
        null, 
        "protos/perfetto/metrics/perfetto_merged_metrics.proto"
      ) {
        // INT64 is written as a varint, so a negative thread_cpu_ns costs ten value bytes while
        // values 0 to 127 cost one. For core_data, asRepeated adds one tagged, length-prefixed
        // entry per element, and an empty list adds zero.
        override fun encodedSize(`value`: CpuUsage): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.thread_name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.thread_cpu_ns)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.num_threads)
          size += CoreTypeData.ADAPTER.asRepeated().encodedSizeWithTag(5, value.core_data)
          return size
        }

        // Writes fields in declaration order, which puts tag 6 before tag 4 in the output.
        // Decoding dispatches on the tag, so either order reads back correctly.
        override fun encode(writer: ProtoWriter, `value`: CpuUsage) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.thread_cpu_ns)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.num_threads)
          CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.core_data)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode step by step in reverse, so both writers produce the same
        // byte order with unknownFields at the end.
        override fun encode(writer: ReverseProtoWriter, `value`: CpuUsage) {
          writer.writeBytes(value.unknownFields)
          CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.core_data)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.num_threads)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.thread_cpu_ns)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
        }

        // core_data starts empty and gains one element per tag 5 occurrence, in wire order; the
        // constructor then copies it. There is no case for tag 3, so a tag 3 field ends up in
        // unknownFields.
        override fun decode(reader: ProtoReader): CpuUsage {
          var process_name: String? = null
          var thread_name: String? = null
          var thread_cpu_ns: Long? = null
          var num_threads: Int? = null
          val core_data = mutableListOf<CoreTypeData>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> process_name = ProtoAdapter.STRING.decode(reader)
              2 -> thread_name = ProtoAdapter.STRING.decode(reader)
              6 -> thread_cpu_ns = ProtoAdapter.INT64.decode(reader)
              // UINT32 decodes into a Kotlin Int, so wire values above Int.MAX_VALUE come back
              // negative. For example, 4294967295 reads as -1.
              4 -> num_threads = ProtoAdapter.UINT32.decode(reader)
              5 -> core_data.add(CoreTypeData.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return CpuUsage(
            process_name = process_name,
            thread_name = thread_name,
            thread_cpu_ns = thread_cpu_ns,
            num_threads = num_threads,
            core_data = core_data,
            unknownFields = unknownFields
          )
        }

        // Redacts each CoreTypeData entry with that type's adapter and drops unknownFields. The
        // scalar fields are kept.
        override fun redact(`value`: CpuUsage): CpuUsage = value.copy(
          core_data = value.core_data.redactElements(CoreTypeData.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds a thread name and two nanosecond counts. Each field is nullable, and null means the tag
   * was absent.
   */
  class Detail(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    val thread_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      schemaIndex = 1,
    )
    val total_cpu_ns: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      schemaIndex = 2,
    )
    val running_cpu_ns: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Detail, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields and then each field. The nullable Long fields compare by value, so
     * two separately decoded equal counts match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Detail) return false
      if (unknownFields != other.unknownFields) return false
      return thread_name == other.thread_name
          && total_cpu_ns == other.total_cpu_ns
          && running_cpu_ns == other.running_cpu_ns
    }

    /**
     * Same cached hash fold as the other types. Long fields use Kotlin's Long.hashCode, which
     * mixes the high and low 32 bits.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (thread_name?.hashCode() ?: 0)
        result = result * 37 + (total_cpu_ns?.hashCode() ?: 0)
        result = result * 37 + (running_cpu_ns?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null fields. Only thread_name goes through sanitize, because the other two fields are
     * numbers.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (thread_name != null) result += """thread_name=${sanitize(thread_name)}"""
      if (total_cpu_ns != null) result += """total_cpu_ns=$total_cpu_ns"""
      if (running_cpu_ns != null) result += """running_cpu_ns=$running_cpu_ns"""
      return result.joinToString(prefix = "Detail{", separator = ", ", postfix = "}")
    }

    fun copy(
      thread_name: String? = this.thread_name,
      total_cpu_ns: Long? = this.total_cpu_ns,
      running_cpu_ns: Long? = this.running_cpu_ns,
      unknownFields: ByteString = this.unknownFields,
    ): Detail = Detail(thread_name, total_cpu_ns, running_cpu_ns, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Detail> = object : ProtoAdapter<Detail>(
        FieldEncoding.LENGTH_DELIMITED, 
        Detail::class, 
        "type.googleapis.com/perfetto.protos.AndroidCodecMetrics.Detail", 
        PROTO_2, 
        null, 
        "protos/perfetto/metrics/perfetto_merged_metrics.proto"
      ) {
        // Tag 1 is a string and tags 2 and 3 are INT64 varints. The total is the unknownFields
        // size plus the tagged size of each present field.
        override fun encodedSize(`value`: Detail): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.thread_name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_cpu_ns)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.running_cpu_ns)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Detail) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thread_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_cpu_ns)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.running_cpu_ns)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse path: writes unknownFields, then tags 3, 2 and 1, so the finished bytes match
        // the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Detail) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.running_cpu_ns)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_cpu_ns)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thread_name)
        }

        // A repeated tag keeps its last value. Tags other than 1 to 3 are preserved as
        // unknownFields rather than rejected.
        override fun decode(reader: ProtoReader): Detail {
          var thread_name: String? = null
          var total_cpu_ns: Long? = null
          var running_cpu_ns: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> thread_name = ProtoAdapter.STRING.decode(reader)
              2 -> total_cpu_ns = ProtoAdapter.INT64.decode(reader)
              3 -> running_cpu_ns = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Detail(
            thread_name = thread_name,
            total_cpu_ns = total_cpu_ns,
            running_cpu_ns = running_cpu_ns,
            unknownFields = unknownFields
          )
        }

        // Detail has no nested messages, so redaction only clears unknownFields and keeps all
        // three values.
        override fun redact(`value`: Detail): Detail = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Top-level adapter. Each list element is delegated to CpuUsage.ADAPTER or
   * CodecFunction.ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidCodecMetrics> = object : ProtoAdapter<AndroidCodecMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidCodecMetrics::class, 
      "type.googleapis.com/perfetto.protos.AndroidCodecMetrics", 
      PROTO_2, 
      null, 
      "protos/perfetto/metrics/perfetto_merged_metrics.proto"
    ) {
      // Each repeated entry costs a tag, a length prefix and the element's own size. For example,
      // two CpuUsage entries of 10 bytes each cost 1 + 1 + 10 = 12 bytes apiece, 24 in total, plus
      // the unknownFields bytes.
      override fun encodedSize(`value`: AndroidCodecMetrics): Int {
        var size = value.unknownFields.size
        size += CpuUsage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cpu_usage)
        size += CodecFunction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.codec_function)
        return size
      }

      // Writes every tag 1 entry, then every tag 2 entry, then unknownFields. Entries that arrived
      // interleaved are therefore regrouped by tag on re-encode.
      override fun encode(writer: ProtoWriter, `value`: AndroidCodecMetrics) {
        CpuUsage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cpu_usage)
        CodecFunction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.codec_function)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer order: unknownFields, then codec_function, then cpu_usage, so the bytes
      // come out the same as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AndroidCodecMetrics) {
        writer.writeBytes(value.unknownFields)
        CodecFunction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.codec_function)
        CpuUsage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cpu_usage)
      }

      // Each list gathers its entries in wire order even when tags are interleaved. For example,
      // tags 1, 2, 1 give cpu_usage two entries and codec_function one.
      override fun decode(reader: ProtoReader): AndroidCodecMetrics {
        val cpu_usage = mutableListOf<CpuUsage>()
        val codec_function = mutableListOf<CodecFunction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cpu_usage.add(CpuUsage.ADAPTER.decode(reader))
            2 -> codec_function.add(CodecFunction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidCodecMetrics(
          cpu_usage = cpu_usage,
          codec_function = codec_function,
          unknownFields = unknownFields
        )
      }

      // Redacts every element of both lists through their own adapters, which recurse further
      // down, and clears this level's unknownFields.
      override fun redact(`value`: AndroidCodecMetrics): AndroidCodecMetrics = value.copy(
        cpu_usage = value.cpu_usage.redactElements(CpuUsage.ADAPTER),
        codec_function = value.codec_function.redactElements(CodecFunction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
