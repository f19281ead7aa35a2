package veldetra.app.presentation.util.calendar

const val ZERO = 0
const val ONE = 1

/** Days of the Persian week, which starts on Saturday (number 1). */
enum class DaysOfWeek(val number: Int, val abbreviation: String) {
    SATURDAY(1, "ش"),
    SUNDAY(2, "ی"),
    MONDAY(3, "د"),
    TUESDAY(4, "س"),
    WEDNESDAY(5, "چ"),
    THURSDAY(6, "پ"),
    FRIDAY(7, "ج")
}

/** Months of the Persian (solar hijri) year. */
enum class MonthsOfYear(val number: Int, val persianName: String) {
    FARVARDIN(1, "فروردین"),
    ORDIBEHESHT(2, "اردیبهشت"),
    KHORDAD(3, "خرداد"),
    TIR(4, "تیر"),
    MORDAD(5, "مرداد"),
    SHAHRIVAR(6, "شهریور"),
    MEHR(7, "مهر"),
    ABAN(8, "آبان"),
    AZAR(9, "آذر"),
    DEY(10, "دی"),
    BAHMAN(11, "بهمن"),
    ESFAND(12, "اسفند")
}
