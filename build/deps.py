#!/usr/bin/env python3
"""Writes the full dependency closure of the app as flat Maven dependencies.

Gradle-written POMs name AAR-only artifacts without <type>aar</type>, use hard version
ranges and multiplatform roots, so Maven can't walk them. This walks the Gradle module
metadata (or the POM where there is none) as Gradle would, takes the highest version asked
for, and writes one <dependency> per artifact (type aar where the file is an .aar, and an
exclusion of *:* so Maven walks nothing) between the markers in build/libs/pom.xml and
build/libs-test/pom.xml. Run it by hand after changing build/roots.txt; the build itself
only reads the written lists. Metadata comes through `mvn dependency:get`.
"""
import concurrent.futures, json, os, re, subprocess, sys
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.path.expanduser("~/.m2/repository")


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch_all(items):
    missing = [i for i in items if not os.path.exists(path(*i)) and not os.path.exists(path(*i) + ".none")]
    def get(i):
        g, a, v, ext = i
        r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}", "-Dtransitive=false"],
                           capture_output=True, cwd="/tmp")
        if r.returncode != 0:
            os.makedirs(os.path.dirname(path(*i)), exist_ok=True)
            open(path(*i) + ".none", "w").close()
    with concurrent.futures.ThreadPoolExecutor(12) as ex:
        list(ex.map(get, missing))


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


def strip_range(v):
    m = re.match(r"^[\[(]([^,\]\)]*)", v or "")
    return m.group(1) if m else v


NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_model(g, a, v):
    fetch_all([(g, a, v, "pom")])
    root = ET.parse(path(g, a, v, "pom")).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    props, mgmt = {"project.version": v, "project.groupId": g, "pom.version": v}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp, pm = pom_model(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        props.update({k: x for k, x in pp.items() if not k.startswith("project.")})
        mgmt.update(pm)
        props["project.parent.version"] = t(parent, "version")
    for p in root.findall(NS + "properties/*"):
        props[p.tag.replace(NS, "")] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    for d in root.findall(NS + "dependencyManagement/" + NS + "dependencies/" + NS + "dependency"):
        dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
        if t(d, "scope") == "import":
            mgmt.update(pom_model(dg, da, dv)[1])
        else:
            mgmt.setdefault((dg, da), dv)
    return props, mgmt


def pom_deps(g, a, v):
    props, mgmt = pom_model(g, a, v)
    root = ET.parse(path(g, a, v, "pom")).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    deps = []
    for d in root.findall(NS + "dependencies/" + NS + "dependency"):
        if t(d, "scope") in ("test", "provided", "system", "import") or t(d, "optional") == "true":
            continue
        dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
        dv = sub(t(d, "version")) or mgmt.get((dg, da), "")
        deps.append((dg, da, strip_range(dv)))
    packaging = t(root, "packaging") or "jar"
    return deps, [], ("aar" if packaging == "aar" else "jar" if packaging in ("jar", "bundle") else None)


def module_variant(g, a, v):
    """(g, a, v, dependencies, constraints, ext) of the Android or JVM runtime variant."""
    d = json.load(open(path(g, a, v, "module")))
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            return -1
        if at.get("org.gradle.docstype") or "Sources" in var["name"]:
            return -1
        return {"androidJvm": 3, "jvm": 2}.get(at.get("org.jetbrains.kotlin.platform.type"), 1)
    best = max(d["variants"], key=score)
    if score(best) < 0:
        return None
    if "available-at" in best:
        at = best["available-at"]
        return ("redirect", at["group"], at["module"], at["version"])
    deps, platform = [], {}
    for x in best.get("dependencies", []):
        ver = x.get("version", {})
        v = strip_range(ver.get("strictly") or ver.get("requires") or ver.get("prefers") or "")
        if x.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            platform.update(pom_model(x["group"], x["module"], v)[1])  # a BOM gives the versions left out
            continue
        deps.append((x["group"], x["module"], v))
    deps = [(g, a, v or platform.get((g, a), "")) for g, a, v in deps]
    cons = [(x["group"], x["module"], strip_range((x.get("version") or {}).get("requires") or (x.get("version") or {}).get("strictly") or ""))
            for x in best.get("dependencyConstraints", [])]
    files = [f["name"] for f in best.get("files", [])]
    ext = "aar" if any(f.endswith(".aar") for f in files) else "jar" if any(f.endswith(".jar") for f in files) else None
    return deps, cons, ext


def describe(g, a, v, cache={}):
    """(g, a, deps, constraints, ext) for the artifact that a request of g:a:v means."""
    key = (g, a, v)
    if key in cache:
        return cache[key]
    fetch_all([(g, a, v, "pom")])
    if os.path.exists(path(g, a, v, "pom") + ".none"):
        cache[key] = None
        return None
    res = None
    if "published-with-gradle-metadata" in open(path(g, a, v, "pom"), errors="replace").read():
        fetch_all([(g, a, v, "module")])
        if os.path.exists(path(g, a, v, "module")):
            r = module_variant(g, a, v)
            if r and r[0] == "redirect":
                res = describe(r[1], r[2], r[3])
            elif r:
                res = (g, a, v) + r
    if res is None and key not in cache:
        res = (g, a, v) + pom_deps(g, a, v)
    cache[key] = res
    return res


def closure(roots, skip=()):
    chosen, forced = {}, set()
    for g, a, v in roots:
        chosen[(g, a)] = v.rstrip("!")
        if v.endswith("!"):
            forced.add((g, a))
    while True:
        requests, constraints, seen, order = {}, {}, set(), []
        stack = list(chosen_roots(roots, chosen))
        def walk(g, a):
            if (g, a) in seen:
                return
            seen.add((g, a))
            d = describe(g, a, chosen[(g, a)])
            if d is None:
                print(f"not served: {g}:{a}:{chosen[(g, a)]}", file=sys.stderr)
                return
            rg, ra, rv, deps, cons, ext = d
            order.append(((g, a), d))
            for dg, da, dv in deps:
                if not dv:
                    continue
                requests.setdefault((dg, da), set()).add(dv)
                if (dg, da) not in chosen:
                    chosen[(dg, da)] = dv
                stack.append((dg, da))
            for cg, ca, cv in cons:
                if cv:
                    constraints.setdefault((cg, ca), set()).add(cv)
        while stack:
            batch = [x for x in dict.fromkeys(stack) if x not in seen]
            stack = []
            prefetch([(g, a, chosen[(g, a)]) for g, a in batch])
            for g, a in batch:
                walk(g, a)

        changed = False
        prefetch([(ga[0], ga[1], max(requests.get(ga, set()) | constraints.get(ga, set()) | {chosen[ga]}, key=vkey))
                  for ga in seen if ga not in forced])
        for ga in seen:
            cands = requests.get(ga, set()) | {chosen[ga]}
            if ga in constraints:
                cands |= constraints[ga]
            best = max(cands, key=vkey)
            if ga not in forced and vkey(best) > vkey(chosen[ga]) and describe(ga[0], ga[1], best) is not None:
                chosen[ga] = best
                changed = True
        if not changed:
            out = {}
            for ga, d in order:
                if d[5] and (d[0], d[1]) not in skip and (ga == (d[0], d[1]) or (d[0], d[1]) not in forced):
                    out.setdefault((d[0], d[1]), (d[2], d[5]))
                    if ga == (d[0], d[1]) and ga in forced:
                        out[ga] = (d[2], d[5])
            return out


def prefetch(gavs):
    fetch_all([(g, a, v, "pom") for g, a, v in gavs])
    fetch_all([(g, a, v, "module") for g, a, v in gavs
               if os.path.exists(path(g, a, v, "pom")) and "published-with-gradle-metadata" in open(path(g, a, v, "pom"), errors="replace").read()])


def chosen_roots(roots, chosen):
    return [(g, a) for g, a, _ in roots]


def read_roots(name):
    roots = []
    for line in open(os.path.join(HERE, name)):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")
            roots.append((g, a, v))
    return roots


def write(pom, arts):
    xml = ["        <!-- written by build/deps.py -->"]
    for (g, a), (v, ext) in sorted(arts.items()):
        typ = "\n            <type>aar</type>" if ext == "aar" else ""
        xml.append(f"""        <dependency>
            <groupId>{g}</groupId>
            <artifactId>{a}</artifactId>
            <version>{v}</version>{typ}
            <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
        </dependency>""")
    text = open(pom).read()
    text = re.sub(r"(<!-- deps begin -->\n).*(\s*<!-- deps end -->)", lambda m: m.group(1) + "\n".join(xml) + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)


if __name__ == "__main__":
    main = closure(read_roots("roots.txt"))
    write(os.path.join(HERE, "libs", "pom.xml"), main)
    test = closure(read_roots("roots-test.txt"), skip=set(main))
    # a test library that the main closure has at another version keeps the main one
    write(os.path.join(HERE, "libs-test", "pom.xml"), test)
    print(f"{len(main)} main ({sum(1 for x in main.values() if x[1] == 'aar')} aar), "
          f"{len(test)} test ({sum(1 for x in test.values() if x[1] == 'aar')} aar)")
