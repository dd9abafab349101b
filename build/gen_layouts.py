#!/usr/bin/env python3
"""Writes res/layout/*.xml from the Java sources: for each layout the classes that set or inflate
it, and the ids they look up there (R.id.x or a numeric id), with the view type from the cast or
the field the view is assigned to. Also names the numeric ids that have no name in the R$*.java
files (res/values/ids_extra.xml, pinned in res/values/public_extra.xml).
Rerun: python3 build/gen_layouts.py"""
import glob, os, re, subprocess, sys, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
RDIR = os.path.join(SRC, "com/selvono/android/social")
RES = os.path.join(ROOT, "res")
PKG = "com.selvono.android.social"

# ---- names from the R$ files
byval = {}
names = collections.defaultdict(dict)
for path in glob.glob(os.path.join(RDIR, "R$*.java")):
    rtype = os.path.basename(path)[2:].split(".")[0]
    for n, v in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(path, encoding="utf-8").read()):
        byval[int(v, 0)] = (rtype, n)
        names[rtype][n] = int(v, 0)

# ---- sources
files = {}
for path in glob.glob(os.path.join(SRC, "**/*.java"), recursive=True):
    if "/R$" in path or path.endswith("/R.java"):
        continue
    s = open(path, encoding="utf-8", errors="replace").read()
    s = re.sub(r"//[^\n]*", lambda m: " " * len(m.group(0)), s)  # drop line comments, keep offsets
    s = re.sub(r"/\*.*?\*/", lambda m: re.sub(r"[^\n]", " ", m.group(0)), s, flags=re.S)
    files[path] = s

NUM = r"(?:R\.(?:layout|id)\.\w+|21\d{8}|0x7f0[38][0-9a-fA-F]{4})"


def resolve(tok, want):
    """R.layout.x / number -> name (or ('?', value) for an unnamed number)."""
    if tok.startswith("android.R."):
        n = tok.split(".")[3]
        return None if n == "content" else "android:" + n
    if tok.startswith("R."):
        return tok.split(".")[2]
    v = int(tok, 0)
    if v in byval and byval[v][0] == want:
        return byval[v][1]
    if ((v >> 16) & 0xff) == {"layout": 3, "id": 8}[want]:
        return v
    return None


# ---- unnamed numeric ids: named from their use
unnamed_ids = {}      # value -> name
used_names = set(names["id"])


def snake(name):
    name = re.sub(r"^(m|this\.)(?=[A-Z])", "", name)
    name = name.split(".")[-1]
    s = re.sub(r"([a-z0-9])([A-Z])", r"\1_\2", name).lower()
    s = re.sub(r"[^a-z0-9_]", "_", s).strip("_")
    return s or "view"


# numeric ids whose use names nothing on its own line: named from the code around them
OVERRIDES = {
    0x7f0800a2: "district_confirm_button", 0x7f0800ab: "contact_actions_button", 0x7f080177: "menu_exit_button",
    0x7f080151: "search_result_toggle", 0x7f080131: "circle_detail_entry", 0x7f080aeb: "history_price_tab",
    0x7f080aec: "city_history_price_tab", 0x7f080065: "publish_panel_button_1", 0x7f080064: "publish_panel_button_2",
    0x7f080b04: "house_image_item_extra_1", 0x7f080b06: "house_image_item_extra_2", 0x7f080738: "features_row",
    0x7f08073b: "max_discount_row", 0x7f08014a: "comment_input_edit", 0x7f0803ee: "pin_input_panel",
    0x7f0803fa: "pin_hint_panel", 0x7f0803f7: "member_panel", 0x7f080426: "poi_bus_tab", 0x7f080429: "poi_subway_tab",
    0x7f08042c: "poi_school_tab", 0x7f08042f: "poi_house_tab", 0x7f080432: "poi_hospital_tab",
    0x7f080435: "poi_bank_tab", 0x7f080438: "poi_shop_tab",
}


def name_for_id(value, path, s, pos):
    """Name from the variable the view is assigned to, else from the use around the call."""
    if value in unnamed_ids:
        return unnamed_ids[value]
    line_start = max(s.rfind(";", 0, pos), s.rfind("{", 0, pos), s.rfind("}", 0, pos)) + 1
    before = re.sub(r"\s+", " ", s[line_start:pos])
    after = s[pos:s.find("\n", pos)]
    m = re.search(r"([\w.\[\]]+)\s*=\s*(?:\([\w.<>]+\)\s*)?[\w.() ]*$", before.rstrip("( "))
    base = None
    if value in OVERRIDES:
        base = OVERRIDES[value]
    elif m:
        base = m.group(1).split(".")[-1].split("[")[0]
    elif value in OVERRIDES:
        base = OVERRIDES[value]
    elif re.search(r"\.setText\([^;]*?\.get(\w+)\(\)", s[pos:pos + 200].split(";")[0]):
        base = re.search(r"\.setText\([^;]*?\.get(\w+)\(\)", s[pos:pos + 200].split(";")[0]).group(1) + "_text"
    else:
        m = re.search(r"\)\s*\.\s*(set\w+|\w+)", after)
        cls = os.path.basename(path)[:-5]
        base = snake(cls) + ("_" + snake(m.group(1)[3:] if m.group(1).startswith("set") else m.group(1)) if m else "")
        m2 = re.search(r"case\s+(\d+)\s*:\s*$", s[max(0, pos - 300):pos].split(";")[-1])
    n = snake(base)
    if n in ("view", "v", "convert_view", "root", "layout", "item_view"):
        n = snake(os.path.basename(path)[:-5]) + "_" + n
    cand = n
    i = 2
    while cand in used_names:
        cand = "%s_%d" % (n, i)
        i += 1
    used_names.add(cand)
    unnamed_ids[value] = cand
    return cand


# ---- class info
classinfo = {}  # simple name -> (path, extends)
for path, s in files.items():
    cls = os.path.basename(path)[:-5]
    m = re.search(r"\b(?:class)\s+%s\b(?:\s*<[^{]*?>)?\s*(?:extends\s+([\w.]+))?" % re.escape(cls.split(".")[0]), s)
    if m:
        classinfo[cls] = (path, (m.group(1) or "").split(".")[-1])


_gi = collections.defaultdict(collections.Counter)
for _s in files.values():
    for _full in re.findall(r"^\s*import\s+([\w.]+\.[A-Z]\w*)\s*;", _s, re.M):
        _gi[_full.split(".")[-1]][_full] += 1
GLOBAL_IMPORTS = {k: c.most_common(1)[0][0] for k, c in _gi.items()}


def pkg_of(s):
    m = re.search(r"^\s*package\s+([\w.]+)\s*;", s, re.M)
    return m.group(1) if m else ""


def full_name(simple, s):
    """Full class name of a view type named in file s."""
    if "." in simple and simple[0].islower():
        return simple
    outer = simple.split(".")[0]
    m = re.search(r"^\s*import\s+([\w.]+)\.%s\s*;" % re.escape(outer), s, re.M)
    if m:
        base = m.group(1) + "." + outer
    else:
        fw = framework_pkg(outer)
        if fw:
            return fw + "." + simple if fw not in ("android.widget", "android.view", "android.webkit") else simple
        # same package or a wildcard import
        cands = [pkg_of(s)] + re.findall(r"^\s*import\s+([\w.]+)\.\*\s*;", s, re.M)
        base = None
        for p in cands:
            if os.path.exists(os.path.join(SRC, p.replace(".", "/"), outer + ".java")):
                base = p + "." + outer
                break
        if base is None and outer in GLOBAL_IMPORTS:
            base = GLOBAL_IMPORTS[outer]
        if base is None:
            base = pkg_of(s) + "." + outer
    rest = simple.split(".")[1:]
    return base + "".join("$" + r for r in rest)


FW = {}


def framework_pkg(simple):
    if simple in FW:
        return FW[simple]
    FW[simple] = None
    for p in ("android.widget", "android.view", "android.webkit", "android.opengl", "android.inputmethodservice"):
        if superchain(p + "." + simple):
            FW[simple] = p
            break
    return FW[simple]


JARS = [glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar"))[0],
        os.path.expanduser("~/.m2/repository/com/google/android/support-v4/r7/support-v4-r7.jar"),
        os.path.join(ROOT, "target/aar/photoview/classes.jar"), os.path.join(ROOT, "target/aar/cropper/classes.jar")]
_chain = {}
_abstract = {}


import json
CACHE = os.path.join(ROOT, "build", ".javap_cache.json")
if os.path.exists(CACHE):
    _c = json.load(open(CACHE))
    _chain.update(_c["chain"]); _abstract.update(_c["abstract"])


def superchain(full):
    """Superclasses of a framework/support class by javap, [] when not found."""
    if full in _chain:
        return _chain[full]
    out = subprocess.run(["javap", "-cp", ":".join(JARS), full], capture_output=True, text=True).stdout
    m = re.search(r"^.*?\bclass\s+([\w.$]+)(?:<[^>]*>)?(?:\s+extends\s+([\w.$]+))?", out, re.M)
    if not m:
        _chain[full] = []
        return []
    _abstract[full] = " abstract " in (" " + out[:m.end()])
    sup = m.group(2)
    _chain[full] = [full] + (superchain(sup) if sup and sup != "java.lang.Object" else [])
    return _chain[full]


def chain_of(typ, s):
    """Chain (list of simple names, most specific first) of a view type used in file s."""
    outer = typ.split(".")[-1]
    if typ[0].islower() and superchain(typ):
        return [x.split(".")[-1] for x in superchain(typ)]
    if typ in classinfo or outer in classinfo and not framework_pkg(outer):
        c = outer
        out = []
        seen = set()
        while c in classinfo and c not in seen:
            seen.add(c)
            out.append(c)
            c = classinfo[c][1]
        if c and c not in seen:
            fp = framework_pkg(c)
            if fp:
                out += [x.split(".")[-1] for x in superchain(fp + "." + c)]
            else:
                out.append(c)
        return out
    fp = framework_pkg(outer)
    if fp:
        return [x.split(".")[-1] for x in superchain(fp + "." + outer)]
    m = re.search(r"^\s*import\s+([\w.]+\.%s)\s*;" % re.escape(outer), s, re.M)
    if m and superchain(m.group(1)):
        return [x.split(".")[-1] for x in superchain(m.group(1))]
    for fwname in ("GridView", "ListView", "ImageView", "TextView", "ViewPager", "LinearLayout", "RelativeLayout",
                   "FrameLayout", "ScrollView", "EditText", "Button", "WebView", "ProgressBar", "Gallery"):
        if outer.endswith(fwname) and outer != fwname:
            return [outer] + chain_of(fwname if fwname != "ViewPager" else "android.support.v4.view.ViewPager", s)
    return [outer, "View"]


CONCRETE = {"ViewGroup": "LinearLayout", "AdapterView": "ListView", "AbsListView": "ListView",
            "CompoundButton": "CheckBox", "AbsSpinner": "Spinner", "AbsSeekBar": "SeekBar",
            "ViewAnimator": "ViewFlipper", "AbsoluteLayout": "FrameLayout", "Checkable": "CheckBox",
            "ViewParent": "LinearLayout"}

# ---- per file: layouts and lookups
FIND = re.compile(r"findViewById\s*\(\s*(" + NUM + r"|android\.R\.id\.\w+)\s*\)")
INFL = re.compile(r"\binflate\s*\(\s*(?:[\w.()]+\s*,\s*)?(" + NUM + r")")
CONTENT = re.compile(r"\bsetContentView\s*\(\s*(" + NUM + r")")
ANYLAYOUT = re.compile(r"(R\.layout\.\w+|2130903\d{3}|0x7f03[0-9a-fA-F]{4})")

layout_refs = set()
content = collections.defaultdict(list)   # class -> content layouts
inflated = collections.defaultdict(list)  # class -> [(pos, var, layout)]
bare = collections.defaultdict(list)      # class -> [(id, type)] looked up on the activity/dialog
views = collections.defaultdict(dict)     # layout -> {id: [types]}
needs_list = set()


def add_view(layout, vid, typ, path):
    views[layout].setdefault(vid, [])
    if typ:
        views[layout][vid].append((typ, path))


def receiver(s, pos):
    """Text of the receiver of the findViewById at pos ('' when bare)."""
    i = pos - 1
    while i >= 0 and s[i] in " \t\n":
        i -= 1
    if i < 0 or s[i] != ".":
        return ""
    j = i - 1
    while j >= 0 and s[j] in " \t\n":
        j -= 1
    end = j + 1
    depth = 0
    while j >= 0:
        c = s[j]
        if c in ")]":
            depth += 1
        elif c in "([":
            if depth == 0:
                break
            depth -= 1
        elif depth == 0 and not (c.isalnum() or c in "_.$"):
            break
        j -= 1
    return s[j + 1:end].strip()


def view_type(s, start, end, path):
    """Cast before the call, or the declared type of the variable it is assigned to."""
    pre = s[max(0, start - 200):start]
    m = re.search(r"\(\s*\(?\s*([A-Z][\w.]*)(?:<\s*(\w+)\s*>)?\s*\)\s*(?:[\w.()\[\]]+\s*\.)?\s*$", pre)
    if m and m.group(2) and m.group(1).startswith("PullToRefresh"):
        return "PullToRefresh" + m.group(2)
    if m and m.group(1) not in ("View",):
        return m.group(1)
    m = re.search(r"([\w.\[\]]+)\s*=\s*(?:[\w.()\[\]]+\s*\.)?\s*$", pre)
    if m:
        var = m.group(1).split(".")[-1]
        d = re.search(r"\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+%s\s*[;=,)]" % re.escape(var), s)
        if d and d.group(1) not in ("View", "final", "Override"):
            return d.group(1)
    # the call used in place: ((X) findViewById(..)).foo
    return "View"


for path, s in files.items():
    cls = os.path.basename(path)[:-5]
    for m in ANYLAYOUT.finditer(s):
        n = resolve(m.group(1), "layout")
        if n is not None:
            layout_refs.add(n)
    for m in CONTENT.finditer(s):
        n = resolve(m.group(1), "layout")
        if n is not None:
            content[cls].append(n)
    for m in INFL.finditer(s):
        n = resolve(m.group(1), "layout")
        if n is None:
            continue
        pre = s[max(0, m.start() - 160):m.start()]
        v = re.search(r"([\w.]+)\s*=\s*(?:\(\s*\w+\s*\)\s*)?[\w.()\s]*?$", pre)
        var = v.group(1).split(".")[-1] if v else None
        inflated[cls].append((m.start(), var, n))
    for m in re.finditer(r"\bsetContentView\s*\(\s*(\w+)\s*\)", s):
        same = [x for x in inflated[cls] if x[1] == m.group(1)]
        if same:
            content[cls].append(same[0][2])
    if not content[cls]:
        # a layout handed to a base class (getLayoutId(), super(..., R.layout.x))
        for m in re.finditer(r"(?:return\s+|super\s*\([^;]*?)(" + NUM + r")", s):
            n = resolve(m.group(1), "layout")
            if n is not None:
                content[cls].append(n)
    if re.search(r"extends\s+ListActivity\b", s):
        needs_list.add(cls)

pending = []
for path, s in files.items():
    cls = os.path.basename(path)[:-5]
    for m in FIND.finditer(s):
        vid = resolve(m.group(1), "id")
        if vid is None:
            continue
        if not isinstance(vid, str):
            vid = name_for_id(vid, path, s, m.start())
        typ = view_type(s, m.start(), m.end(), path)
        rec = receiver(s, m.start())
        pending.append((cls, path, s, m.start(), rec, vid, typ))

def fragment_layouts(s):
    """Layouts onCreateView returns (inflated in its return, or into the variable it returns)."""
    m = re.search(r"View\s+onCreateView\s*\(.*?\)\s*\{", s, re.S)
    if not m:
        return []
    body = s[m.end():m.end() + 3000]
    out = []
    for r in re.finditer(r"return\s+[\w.()]*?inflate\s*\(\s*(" + NUM + r")", body):
        out.append(resolve(r.group(1), "layout"))
    for r in re.finditer(r"return\s+(\w+)\s*;", body):
        for a in re.finditer(r"\b%s\s*=\s*[\w.()]*?inflate\s*\(\s*(" % re.escape(r.group(1)) + NUM + r")", body):
            out.append(resolve(a.group(1), "layout"))
    return [l for l in out if isinstance(l, str)]


for cls, path, s, pos, rec, vid, typ in pending:
    recbase = rec.split(".")[-1]
    layout = None
    if rec in ("", "this", "super", "getWindow()", "activity", "mActivity", "getActivity()", "context",
               "mContext") or rec.endswith(".this") or recbase in ("activity", "mActivity", "getActivity()",
                                                                  "getWindow()"):
        if rec in ("getActivity()",) or recbase == "getActivity()":
            ls = content.get(cls) or [l for _, _, l in inflated.get(cls, [])][:1]
        else:
            ls = content.get(cls)
        if ls or rec in ("", "this", "super"):
            bare[cls].append((vid, typ, path, pos, ls))
            continue
    inf = inflated.get(cls, [])
    m = re.search(r"inflate\s*\(\s*(?:[\w.()]+\s*,\s*)?(" + NUM + r")", rec)
    if m:
        layout = resolve(m.group(1), "layout")
    if layout is None and (recbase == "getView()" or recbase and re.search(r"\b%s\s*=\s*getView\s*\(\s*\)" % re.escape(recbase), s)):
        fl = fragment_layouts(s)
        if fl:
            for l in fl:
                add_view(l, vid, typ, path)
            continue
    if layout is None and recbase:
        same = [x for x in inf if x[1] == recbase]
        prev = [x for x in same if x[0] < pos]
        if prev:
            layout = prev[-1][2]
        elif same:
            layout = same[0][2]
    if layout is None and inf:
        prev = [x for x in inf if x[0] < pos]
        layout = (prev[-1] if prev else inf[0])[2]
    if layout is None and content.get(cls):
        layout = content[cls][0]
    if layout is None:
        bare[cls].append((vid, typ, path, pos, None))
        continue
    add_view(layout, vid, typ, path)

def own_content_early(c):
    seen = set()
    while c and c not in seen:
        seen.add(c)
        if content.get(c):
            return content[c]
        c = classinfo.get(c, (None, None))[1]
    return []


# adapters that list their row's view ids (getViewIds); the base adapter looks them up in its layout
TYPE_BY_CALL = {"setText": "TextView", "setTextResource": "TextView", "findTextView": "TextView",
                "setItemText": "TextView", "findImageView": "ImageView", "findImageViewAt": "ImageView",
                "getTextView": "TextView", "getImageView": "ImageView", "imageViewAt": "ImageView",
                "textViewAt": "TextView"}
for path, s in files.items():
    cls = os.path.basename(path)[:-5]
    m = re.search(r"int\[\]\s*getViewIds\s*\(\s*\)\s*\{(.*?)\n\s*\}", s, re.S)
    if not m:
        continue
    toks = re.findall(NUM + r"|\bnull\b", m.group(1))
    layouts = own_content_early(cls)
    for i, tok in enumerate(toks):
        if tok == "null":
            continue
        typ = "View"
        for call, t in TYPE_BY_CALL.items():
            if re.search(r"\b%s\s*\(\s*%d\s*[,)]" % (call, i), s):
                typ = t
        # bindView(i, text or string id) fills a TextView; bindView(i, flag) only shows or hides
        for b in re.finditer(r"\bbindView\s*\(\s*%d\s*,([^;]*?)\)\s*;" % i, s):
            if not re.search(r"==|!=|\btrue\b|\bfalse\b|\bis\w+\(|<|>", b.group(1)):
                typ = "TextView"
        c = re.search(r"\(\s*\(?\s*([A-Z]\w*)\s*\)\s*(?:findView|getItemView|findViewAt|getChildView|viewAt|getBoundView)\s*\(\s*%d\s*\)" % i, s)
        if c and c.group(1) != "View":
            typ = c.group(1)
        vid = resolve(tok, "id")
        if vid is None:
            continue
        if not isinstance(vid, str):
            g = re.search(r"\bsetText\s*\(\s*%d\s*,[^;]*?\.get(\w+)\(\)" % i, s)
            if vid in unnamed_ids:
                vid = unnamed_ids[vid]
            else:
                OVERRIDES.setdefault(vid, (g.group(1) + "_text") if g else "%s_item_%d" % (snake(cls), i))
                vid = name_for_id(vid, path, s, m.start())
        for l in layouts:
            add_view(l, vid, typ, path)

# bare lookups: the class's content layout; else its parent's; else each subclass's own
children = collections.defaultdict(list)
for c, (p, sup) in classinfo.items():
    children[sup].append(c)


def own_content(c):
    seen = set()
    while c and c not in seen:
        seen.add(c)
        if content.get(c):
            return content[c]
        c = classinfo.get(c, (None, None))[1]
    return None


def descendants(c):
    out, todo = [], list(children.get(c, []))
    while todo:
        d = todo.pop()
        out.append(d)
        todo += children.get(d, [])
    return out


files_by_class = {os.path.basename(p)[:-5]: x for p, x in files.items()}
unplaced = []
users_of = {}
own_children = collections.defaultdict(list)  # custom view group -> the children it looks up
for cls, lst in bare.items():
    for vid, typ, path, pos, ls in lst:
        ls = ls or own_content(cls)
        if ls:
            for l in set(ls):
                add_view(l, vid, typ, path)
            continue
        inf = inflated.get(cls, [])
        if inf:
            prev = [x for x in inf if x[0] < pos]
            add_view((prev[-1] if prev else inf[0])[2], vid, typ, path)
            continue
        if cls not in users_of:
            pat = re.compile(r"\bnew\s+%s\s*\(" % re.escape(cls.split("$")[-1]))
            users_of[cls] = [c for c, s2 in files_by_class.items() if c != cls and pat.search(s2)]
        users = users_of[cls]
        uls = set()
        for u in users:
            uls.update(own_content(u) or [l for _, _, l in inflated.get(u, [])][:1])
        if uls:
            for l in uls:
                add_view(l, vid, typ, path)
            continue
        subs = set()
        for d in descendants(cls):
            if content.get(d):
                subs.update(content[d])
        if subs:
            for l in subs:
                add_view(l, vid, typ, path)
        elif cls in classinfo and "ViewGroup" in chain_of(cls, files[classinfo[cls][0]]):
            own_children[cls].append((vid, typ, path))
        else:
            unplaced.append((cls, vid))

# classes that use each layout as their screen (activities go in a ScrollView)
activity_layouts = set()
for c, ls in content.items():
    chain = []
    x = c
    seen = set()
    while x and x not in seen:
        seen.add(x)
        chain.append(x)
        x = classinfo.get(x, (None, None))[1]
    if any("Activity" in y for y in chain):
        activity_layouts.update(ls)
list_layouts = set()
for c in needs_list:
    list_layouts.update(content.get(c, []))


# ---- pick one type per id
def pick(cands, layout):
    """The most specific type that satisfies every cast; else the most specific one (logged)."""
    if not cands:
        return "View", ["View"]
    chains = [(c, chain_of(c[0], files[c[1]])) for c in cands]
    heads = set(ch[0] for _, ch in chains)
    ok = [(c, ch) for c, ch in chains if heads <= set(ch)]
    if ok:
        return max(ok, key=lambda x: len(x[1]))
    best = max(chains, key=lambda x: len(x[1]))
    conflicts.append((layout, best[0][0], ",".join(sorted(heads))))
    return best


conflicts = []
TEXTUAL = {"TextView", "Button", "EditText", "CheckBox", "RadioButton", "ToggleButton", "CheckedTextView",
           "AutoCompleteTextView", "Switch", "Chronometer"}


def tag_for(best, chain):
    if best == "View":
        return "View", chain
    typ, path = best
    s = files[path]
    simple = typ.split(".")[-1]
    if simple in CONCRETE:
        return CONCRETE[simple], chain
    fp = framework_pkg(typ.split(".")[0])
    if fp:
        full = fp + "." + typ
        if _abstract.get(full):
            return CONCRETE.get(simple, "View"), chain
        return (typ if fp in ("android.widget", "android.view", "android.webkit") else full), chain
    return full_name(typ, s).replace("$", "$"), chain


def esc(t):
    return t.replace("&", "&amp;").replace("<", "&lt;")


def write_layout(name):
    ids = views.get(name, {})
    lines = []
    act = name in activity_layouts
    ind = "        " if act else "    "
    for vid in sorted(ids):
        best, chain = pick(ids[vid], name)
        tag, chain = tag_for(best, chain)
        width = "match_parent"
        height = "wrap_content"
        extra = ""
        body = None
        simple_chain = set(chain)
        if simple_chain & {"AbsListView", "ListView", "GridView", "ViewPager", "WebView", "ScrollView", "Gallery"}:
            height = "match_parent" if not act else "300dp"
        if simple_chain & {"EditText"}:
            # a hint, not text: the code reads what the user typed
            extra = ' android:hint="%s"' % vid.split(":")[-1].replace("_", " ")
        elif simple_chain & TEXTUAL or tag in TEXTUAL:
            extra = ' android:text="%s"' % vid.split(":")[-1].replace("_", " ")
        if "LinearLayout" in simple_chain and "RadioGroup" not in simple_chain:
            extra += ' android:orientation="vertical"'
        if "TabHost" in simple_chain:
            body = [ind + '    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">',
                    ind + '        <TabWidget android:id="@android:id/tabs" android:layout_width="match_parent" android:layout_height="wrap_content"/>',
                    ind + '        <FrameLayout android:id="@android:id/tabcontent" android:layout_width="match_parent" android:layout_height="wrap_content"/>',
                    ind + '    </LinearLayout>']
        kids = own_children.get(chain[0]) if chain else None
        if kids and not body:
            body = []
            for kid, ktyp, kpath in sorted(set(kids)):
                kbest, kchain = pick([(ktyp, kpath)], name)
                ktag, kchain = tag_for(kbest, kchain)
                ktext = ' android:text="%s"' % kid.replace("_", " ") if set(kchain) & TEXTUAL else ""
                body.append(ind + '    <%s android:id="@+id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content"%s/>' % (
                    ktag, kid, ktext))
        if "SlidingDrawer" in simple_chain and not body:
            extra += ' android:handle="@+id/%s_handle" android:content="@+id/%s_content"' % (vid, vid)
            body = [ind + '    <View android:id="@+id/%s_handle" android:layout_width="match_parent" android:layout_height="1dp"/>' % vid,
                    ind + '    <LinearLayout android:id="@+id/%s_content" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical"/>' % vid]
        if "ViewStub" in simple_chain:
            extra += ' android:layout="@layout/plain_stub"'
        if tag == "View":
            height = "1dp"
        ref = "@android:id/" + vid[8:] if vid.startswith("android:") else "@+id/" + vid
        xml = ind + '<%s android:id="%s" android:layout_width="%s" android:layout_height="%s"%s' % (
            tag, ref, width, height, extra)
        lines.append(xml + (">" if body else "/>"))
        if body:
            lines += body + [ind + "</%s>" % tag]
    if name in list_layouts and "@android:id/list" not in "".join(lines):
        lines.append(ind + '<ListView android:id="@android:id/list" android:layout_width="match_parent" android:layout_height="300dp"/>')
    if not lines:
        lines.append(ind + '<TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="%s"/>' % name.replace("_", " "))
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    if act:
        out += ['<ScrollView %s android:layout_width="match_parent" android:layout_height="match_parent" android:fillViewport="true">' % ns,
                '    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">']
        out += lines
        out += ["    </LinearLayout>", "</ScrollView>"]
    else:
        out += ['<LinearLayout %s android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">' % ns]
        out += lines
        out += ["</LinearLayout>"]
    open(os.path.join(RES, "layout", name + ".xml"), "w", encoding="utf-8").write("\n".join(out) + "\n")


os.makedirs(os.path.join(RES, "layout"), exist_ok=True)
all_layouts = set(names["layout"]) | {l for l in layout_refs if isinstance(l, str)} | set(views)
unnamed_layouts = [l for l in all_layouts if not isinstance(l, str)]
bad_names = sorted(l for l in all_layouts if isinstance(l, str) and not re.match(r"^[a-z0-9_]+$", l))
for name in sorted(l for l in all_layouts if isinstance(l, str) and l not in bad_names):
    write_layout(name)
# crop_image_view is the served cropper's own layout (its CropImageView inflates it into itself)
open(os.path.join(RES, "layout", "crop_image_view.xml"), "w").write(
    '<?xml version="1.0" encoding="utf-8"?>\n<merge xmlns:android="http://schemas.android.com/apk/res/android">\n'
    '    <ImageView android:id="@+id/ImageView_image" android:layout_width="match_parent" android:layout_height="match_parent"'
    ' android:scaleType="centerInside" android:adjustViewBounds="true"/>\n'
    '    <com.edmodo.cropper.cropwindow.CropOverlayView android:id="@+id/CropOverlayView" android:layout_width="match_parent"'
    ' android:layout_height="match_parent"/>\n</merge>\n')
open(os.path.join(RES, "layout", "plain_stub.xml"), "w").write(
    '<?xml version="1.0" encoding="utf-8"?>\n<View xmlns:android="http://schemas.android.com/apk/res/android" '
    'android:layout_width="match_parent" android:layout_height="1dp"/>\n')

def other_id_name(v, path, s, pos):
    after = s[pos:pos + 400]
    before = s[max(0, pos - 120):pos]
    if re.search(r"getTag\s*\(\s*$|setTag\s*\(\s*$", before):
        c = re.search(r"\(\s*(\w+)\s*\)\s*[\w.]*getTag\s*\(\s*$", before)
        return "tag_" + snake(c.group(1) if c else os.path.basename(path)[:-5])
    m = re.search(r"new\s+ChannelEntity\s*\(\s*$", before)
    if m:
        g = re.search(r'^\d+\s*,\s*"[^"]*"\s*,\s*\d+\s*,\s*\d+\s*,\s*"(\w+)"', after)
        return "channel_" + snake(g.group(1)) if g else None
    g = re.search(r"getString\s*\(\s*(R\.string\.(\w+)|(21\d{8}))\s*\)|setLabelNameResId\s*\(\s*(R\.string\.(\w+)|(21\d{8}))", after[:220])
    if re.match(r'\d+"', after) or re.search(r"setId\s*\(\s*$", before):
        if g:
            sn = g.group(2) or g.group(5) or byval.get(int(g.group(3) or g.group(6)), ("", "item"))[1]
            return "action_" + sn
    if re.search(r"case\s*$", before):
        body = after.split("break;")[0].split("case ")[0]
        g = re.search(r"new\s+Intent\s*\([^,]*,\s*(\w+?)(?:Activity)?\.class", body) or \
            re.search(r"(\w+?)(?:Activity)?\.(?:launch|start)\s*\(", body)
        if g:
            return snake(g.group(1)) + "_entry"
        g = re.search(r"\.(show|search|update|toggle|support|select)(\w*)\s*\(", body)
        if g:
            return snake(g.group(1) + g.group(2))
        g = re.search(r"\bsearchPoi\s*\(\s*\"", body)
        g = re.search(r"\.(\w+)\s*\(", body)
        if g and g.group(1) not in ("getId", "equals"):
            return snake(g.group(1))
    return None


for path, s in files.items():
    for m in re.finditer(r"\b(21\d{8})\b", s):
        v = int(m.group(1))
        if (v >> 16) != 0x7f08 or v in byval or v in unnamed_ids:
            continue
        OVERRIDES.setdefault(v, other_id_name(v, path, s, m.start()) or "%s_%d" % (snake(os.path.basename(path)[:-5]), v & 0xffff))
        name_for_id(v, path, s, m.start())

# ---- numeric ids: defined and pinned
ids_xml = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Ids the code uses by number only, named from their use (build/gen_layouts.py). -->", "<resources>"]
for v, n in sorted(unnamed_ids.items()):
    ids_xml.append('    <item type="id" name="%s"/>' % n)
# ids the code names (R.id.x) that neither R$id nor a layout here defines (click targets, tags)
in_layouts = set()
for lp in glob.glob(os.path.join(RES, "layout", "*.xml")):
    in_layouts.update(re.findall(r"@\+id/(\w+)", open(lp, encoding="utf-8").read()))
named_in_code = set()
for s in files.values():
    named_in_code.update(re.findall(r"\bR\.id\.(\w+)", s))
rest = sorted(named_in_code - set(names["id"]) - in_layouts - set(unnamed_ids.values()))
ids_xml.append("    <!-- Named in the code (R.id.x) but in no R$id file and no layout. -->")
for n in rest:
    ids_xml.append('    <item type="id" name="%s"/>' % n)
ids_xml.append("</resources>")
open(os.path.join(RES, "values", "ids_extra.xml"), "w", encoding="utf-8").write("\n".join(ids_xml) + "\n")
open(os.path.join(ROOT, "build", "unnamed_ids.txt"), "w").write(
    "".join("0x%08x %s\n" % (v, n) for v, n in sorted(unnamed_ids.items())))

json.dump({"chain": _chain, "abstract": _abstract}, open(CACHE, "w"))
sys.stderr.write("layouts %d, with views %d, unnamed ids %d, unplaced %d, conflicts %d, unnamed layouts %s\n" % (
    len(all_layouts), len(views), len(unnamed_ids), len(unplaced), len(conflicts), unnamed_layouts))
with open(os.path.join(ROOT, "build", "gen_layouts.log"), "w") as f:
    for b in bad_names:
        f.write("not a resource name %s\n" % b)
    for c in unplaced:
        f.write("unplaced %s %s\n" % c)
    for c in conflicts:
        f.write("conflict %s %s %s\n" % c)
